/*
 * Covers the menu and the kitchen's start: the music toggle, the store links, the play transition,
 * the back key dialog, pause and resume, and the StartApp stub's slider and banner. onlyBrowser
 * and nextView are shared with DecorationTest. nextView pops the next started activity and
 * requires a VIEW intent. onlyBrowser makes an unresolved VIEW intent fail, so the game has to
 * fall back to WEB.
 */
package com.gr.baby.cake.making;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.startapp.android.publish.StartAppAd;

import org.andengine.audio.music.Music;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MenuTest extends GameTest {
	/**
	 * The rate links the game is expected to open: MARKET first, then WEB when no activity takes
	 * MARKET.
	 */
	static final String MARKET = "market://details?id=com.gr.baby.cake.making";
	static final String WEB = "http://play.google.com/store/apps/details?id=com.gr.baby.cake.making";

	/** Only a browser takes VIEW intents, so the market link fails as it does on a phone without a store. */
	static void onlyBrowser(MainActivity activity) {
		// With checkActivities on, Robolectric's startActivity throws ActivityNotFoundException
		// for an intent that no registered activity resolves.
		shadowOf(activity.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// Only an intent equal to this VIEW intent for WEB resolves, so MARKET keeps failing.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)),
				browser);
	}

	static String nextView(MainActivity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// If nothing was started, intent is null and this throws.
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void musicPausesAndRestartsTheThemeWithAClick() {
		toMenu();
		Music theme = field(activity, "themeSound"), click = field(activity, "clickSound");
		assertTrue(theme.isPlaying());
		tap(2);
		assertFalse(theme.isPlaying());
		assertTrue(click.isPlaying());
		// Looping is cleared first, so the second tap must set it again rather than only resume
		// the theme.
		theme.setLooping(false);
		tap(2);
		assertTrue(theme.isPlaying());
		assertTrue(theme.isLooping());
	}

	@Test
	public void moreAppsOpensTheStoreSearch() {
		toMenu();
		tap(3);
		assertEquals("https://play.google.com/store/search?q=gamesready1", nextView(activity));
	}

	@Test
	public void rateUsOpensTheStoreOrElseTheWebPage() {
		toMenu();
		tap(5);
		assertEquals(MARKET, nextView(activity));
		onlyBrowser(activity);
		tap(5);
		assertEquals(WEB, nextView(activity));
	}

	@Test
	public void playLeavesTheMenuForTheKitchen() {
		toMenu();
		Music click = field(activity, "clickSound");
		// Pausing click first means that any later isPlaying comes from a new click; tapping 1 on
		// the menu makes none.
		click.pause();
		tap(1);
		assertFalse(click.isPlaying());
		tap(4);
		// After tapping 4 the menu is leaving: tag 3's scale no longer changes, and tapping it
		// starts no activity.
		float scale = child(3).getScaleX();
		run(0.5);
		assertEquals(scale, child(3).getScaleX(), 0);
		tap(3);
		assertNull(shadowOf(activity).getNextStartedActivity());
		IEntity menuButton = child(5);
		// 1.5 s later the menu's tag 5 is detached, and the play scene's tags are up with its eye
		// and hand animating.
		run(1.5);
		assertNull(menuButton.getParent());
		assertEquals("play", field(activity, "currentScene"));
		assertEquals(0, child(0).getX(), 0.5);
		for (int tag : new int[] {1, 2, 3, 4, 5, 6, 7, 8, 10, 11, 12, 13, 20, 21, 22, 99, 100}) {
			assertNotNull(child(tag));
		}
		AnimatedSprite eye = (AnimatedSprite) child(101);
		int tile = eye.getCurrentTileIndex();
		run(0.6);
		assertTrue(tile != eye.getCurrentTileIndex());
		float handX = child(22).getX();
		run(0.2);
		assertTrue(handX != child(22).getX());
		assertEquals(activity.getSize("h", 2), child(13).getY(), 0.5);
		click.pause();
		// None of these kitchen tags clicks at this point; tapping 1 does, and tapping 10 after it
		// brings bubble 71.
		for (int tag : new int[] {2, 3, 4, 6, 7, 8, 11, 12, 13}) {
			tap(tag);
		}
		assertFalse(click.isPlaying());
		assertNull(child(71));
		tap(1);
		assertTrue(click.isPlaying());
		tap(10);
		assertNotNull(child(71));
	}

	@Test
	public void backAsksToQuitOnTheMenuAndDecoratingOnly() {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// Back is consumed only on the menu and on decorating; during the splash and in the
		// kitchen, dispatchKeyEvent returns false.
		assertFalse(activity.dispatchKeyEvent(back));
		toMenu();
		assertTrue(activity.dispatchKeyEvent(back));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ShadowAlertDialog shadow = shadowOf(dialog);
		assertEquals("Quit", shadow.getTitle());
		assertEquals("Are You Sure to Quit", shadow.getMessage());
		assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		// The negative button only dismisses the dialog; the activity keeps running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		run(0.1);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		tap(4);
		run(2);
		assertFalse(activity.dispatchKeyEvent(back));
		makeBatter();
		bake(52);
		// onKeyDown gets KEYCODE_CALL together with a BACK event, and on decorating it must still
		// return true and show a dialog.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_CALL, back));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void pauseAndResumeTellTheThemeAndTheAds() {
		toMenu();
		Music theme = field(activity, "themeSound");
		// The controller's pause must pause the theme and set the ads stub's paused flag, and
		// resume must undo both.
		controller.pause();
		assertFalse(theme.isPlaying());
		assertTrue(activity.startAppAds.paused);
		controller.resume();
		assertTrue(theme.isPlaying());
		assertFalse(activity.startAppAds.paused);
	}

	@Test
	public void theSliderShowsAtStartAndTheBannerOnTheMenu() {
		// slidersShown is static and is reset in startGame, so this count comes from this
		// activity's start alone.
		assertEquals(1, StartAppAd.slidersShown);
		toMenu();
		assertEquals(View.VISIBLE, activity.adStartApp.getVisibility());
		int[] rules = ((RelativeLayout.LayoutParams) activity.adStartApp.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
	}
}
