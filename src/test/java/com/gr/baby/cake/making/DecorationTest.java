/*
 * Plays the decorating screen end to end: GameTest's toShapes, toDecorating and toFinish helpers
 * reach it by tapping tags and running the main looper. The tests then check scene children found
 * by tag, screen fields read by reflection, the StartApp stub's counters, started intents and the
 * picture files on external storage. Each test starts from a fresh activity built in
 * GameTest.startGame, so tags and counters begin anew. picture, assertPicture, shown and
 * assertFinishButtons each turn a repeated check into one call.
 */
package com.gr.baby.cake.making;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DecorationTest extends GameTest {
	private File picture(String name) {
		return new File(Environment.getExternalStorageDirectory(), "booboo_birthday_maker/" + name);
	}

	private void assertPicture(File file) {
		Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
		// A saved picture must match exactly the width and height that activity.getSize gives for
		// "w" and "h" at 100. decodeFile returns null for a missing or unreadable file, which
		// fails here with a NullPointerException.
		assertEquals(activity.getSize("w", 100), bitmap.getWidth(), 0);
		assertEquals(activity.getSize("h", 100), bitmap.getHeight(), 0);
	}

	/** Tags among from..to that show. */
	private String shown(int from, int to) {
		// Lists the visible tags in ascending order, separated by spaces. For example, if only 301
		// is visible among 300..304, the result is "301"; trim drops the trailing space, and no
		// visible tag gives "". Every tag in the range must exist, or child(tag) is null and this
		// throws.
		StringBuilder shown = new StringBuilder();
		for (int tag = from; tag <= to; tag++) {
			shown.append(child(tag).isVisible() ? tag + " " : "");
		}
		return shown.toString().trim();
	}

	private void assertFinishButtons(boolean visible) {
		// All four of tags 600..603 must match visible, and a missing one throws; the tests tap
		// 600 to leave, 601 for colour, 602 to share and 603 to save.
		for (int tag = 600; tag <= 603; tag++) {
			assertEquals(visible, child(tag).isVisible());
		}
	}

	@Test
	public void theTableCategoriesCakeAndNextArrive() {
		toShapes();
		taps(3, 53, 103);
		taps(6, 191);
		// Only 1.9 s pass after the last tap, so tag 1 is up but tag 2 is not yet: the categories
		// arrive one at a time.
		taps(1.9, 200);
		assertNotNull(child(1111));
		assertNotNull(child(1));
		assertNull(child(2));
		// Tag n must show region regions[n-1] of texture 15; for example, tag 3 shows region 6.
		// run(0.3) lets the next one arrive before its check.
		int[] regions = {4, 3, 6, 8, 9, 11};
		for (int tag = 1; tag <= 6; tag++) {
			assertSame(activity.getLoadedTexture(15).getRegion(regions[tag - 1]), ((Sprite) child(tag)).getTextureRegion());
			run(0.3);
		}
		run(0.5);
		// Region 0 of texture 13 is the baked cake of shape 53, matching ShapesTest's singleHeart
		// row.
		assertSame(activity.getLoadedTexture(13).getRegion(0), ((Sprite) child(7)).getTextureRegion());
		assertNotNull(child(500));
		// Samples every scale each 0.1 s for 6 s, and a peak above 1.1 shows that each category
		// keeps pulsing. Index 0 is left unused so that tags index the array directly.
		float[] largest = new float[7];
		for (int i = 0; i < 60; i++) {
			run(0.1);
			for (int tag = 1; tag <= 6; tag++) {
				largest[tag] = Math.max(largest[tag], child(tag).getScaleX());
			}
		}
		for (int tag = 1; tag <= 6; tag++) {
			assertTrue(largest[tag] > 1.1f);
		}
	}

	@Test
	public void eachCategoryOpensItsPanelAndAPickClosesIt() {
		toDecorating(52);
		// Each row holds a category tag, then the first and last item tags of its panel.
		int[][] categories = {{1, 8, 12}, {2, 13, 17}, {3, 18, 22}, {4, 23, 28}, {5, 29, 34}, {6, 35, 38}};
		for (int[] category : categories) {
			taps(0.5, category[0]);
			// Child 200's x shows the panel state: getSize("w", -2) when open, and getSize("w",
			// -100) once a pick has closed it.
			assertEquals(activity.getSize("w", -2), child(200).getX(), 0.5);
			for (int item = category[1]; item <= category[2]; item++) {
				assertNotNull(child(item));
			}
			taps(1, category[1]);
			assertEquals(activity.getSize("w", -100), child(200).getX(), 0.5);
			// Once the panel closes, its items are removed from the scene, not only hidden.
			assertNull(child(category[2]));
		}
		taps(1, 500);
		assertNotNull(child(600));
	}

	@Test
	public void anIcingOrANapkinShowsAlone() {
		toDecorating(54);
		// Items 19..22 drive tags 301..304 and items 24..28 drive tags 101..105 by their place in
		// the panel. A later pick hides the earlier one, so shown never lists two.
		taps(1, 3, 19);
		assertEquals("301", shown(300, 304));
		taps(1, 3, 22);
		assertEquals("304", shown(300, 304));
		taps(1, 4, 24);
		assertEquals("101", shown(100, 105));
		taps(1, 4, 28);
		assertEquals("105", shown(100, 105));
	}

	@Test
	public void nextShowsTheAdAndTheFinishButtons() {
		toDecorating(56);
		taps(1, 500);
		// screenOf reaches the finish screen object through tag 600's enclosing instance. Exactly
		// one interstitial must be shown and loaded, and the banner must be hidden.
		assertEquals(activity.getSize("w", 100), GameTest.<Sprite>field(screenOf(600), "background").getX(), 0.5);
		assertEquals(1, activity.startAppAds.adsShown);
		assertEquals(1, activity.startAppAds.adsLoaded);
		assertEquals(View.INVISIBLE, activity.adStartApp.getVisibility());
		assertNull(child(1));
		assertFinishButtons(true);
	}

	@Test
	public void colourCyclesBlueToPinkToYellow() {
		toFinish(52);
		Object screen = screenOf(600);
		// The expected cycle, starting from backgroundFinal: each tap of 601 leaves only the next
		// name visible, so the third tap comes back to backgroundFinal.
		String[] order = {"backgroundPink", "backgroundYellow", "backgroundFinal"};
		assertTrue(GameTest.<Sprite>field(screen, "backgroundFinal").isVisible());
		for (String colour : order) {
			tap(601);
			for (String other : order) {
				assertEquals(other.equals(colour), GameTest.<Sprite>field(screen, other).isVisible());
			}
		}
	}

	@Test
	public void shareSavesAndSendsThePicture() {
		toFinish(52);
		taps(0.5, 602);
		// The share sends a chooser that wraps the SEND intent. The streamed file is also checked
		// on disk, and the buttons must come back after the capture.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(picture("cake_to_eat.png")), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertPicture(picture("cake_to_eat.png"));
		assertFinishButtons(true);
	}

	@Test
	public void saveShowsThePictureToScratch() {
		toDecorating(52);
		// Picking item 28 first puts tag 105 up, so the empty shown(100, 105) right after tapping
		// 603 proves that saving hides it, together with the buttons.
		taps(1, 4, 28, 500);
		tap(603);
		assertEquals("", shown(100, 105));
		assertFinishButtons(false);
		run(0.5);
		assertPicture(picture("decoratedCake.png"));
		ImageView image = activity.getImageId();
		assertEquals(View.VISIBLE, image.getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.button1).getVisibility());
		assertFalse(child(7).isVisible());
		Bitmap saved = ((BitmapDrawable) image.getDrawable()).getBitmap();
		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN at (30, 40) must replace the image's bitmap with a new one of the
		// same width. Robolectric's description of that bitmap still names the saved file.
		image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 30, 40, 0));
		Bitmap scratched = ((BitmapDrawable) image.getDrawable()).getBitmap();
		assertNotSame(saved, scratched);
		assertEquals(saved.getWidth(), scratched.getWidth());
		assertTrue(shadowOf(scratched).getDescription().contains("decoratedCake.png"));
	}

	@Test
	public void aFailedSaveSaysSoAndBringsTheButtonsBack() throws Exception {
		toFinish(52);
		// createNewFile returns false if this path already exists, so the test first requires that
		// it was absent. The save after it must then fail with a toast, bring back the buttons and
		// leave the image view GONE.
		assertTrue(picture("").createNewFile());
		taps(0.5, 603);
		assertEquals("Capturing failed", ShadowToast.getTextOfLatestToast());
		assertFinishButtons(true);
		assertEquals(View.GONE, activity.getImageId().getVisibility());
	}

	@Test
	public void homeShowsTheRatingDialog() {
		toFinish(52);
		taps(0.5, 603);
		// button1 on the saved-picture view hides both views and adds the rating dialog's sprites
		// to the scene.
		activity.findViewById(R.id.button1).performClick();
		run(0.1);
		assertEquals(View.GONE, activity.getImageId().getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.button1).getVisibility());
		Sprite later = field(activity, "ratingLater"), likes = field(activity, "ratingLikes"),
				more = field(activity, "ratingMore");
		assertSame(activity.getScene(), GameTest.<Sprite>field(activity, "ratingDialogs").getParent());
		// The more button opens a store search. The likes button opens MARKET, or WEB once
		// onlyBrowser leaves only a browser to take VIEW intents.
		tap(more);
		assertEquals("https://play.google.com/store/search?q=sampledeveloper", MenuTest.nextView(activity));
		tap(likes);
		assertEquals(MenuTest.MARKET, MenuTest.nextView(activity));
		MenuTest.onlyBrowser(activity);
		tap(likes);
		assertEquals(MenuTest.WEB, MenuTest.nextView(activity));
		// Three seconds after the later button, the game is back on the menu: the dialog is
		// detached, decorating tag 1111 is gone, tag 0 shows region 0 of texture 1, and tags 1..5
		// belong to a screen object.
		tap(later);
		run(3);
		assertEquals("menu", field(activity, "currentScene"));
		assertNull(later.getParent());
		assertNull(child(1111));
		assertSame(activity.getLoadedTexture(1).getRegion(0), ((Sprite) child(0)).getTextureRegion());
		for (int tag = 1; tag <= 5; tag++) {
			assertNotNull(screenOf(tag));
		}
	}

	@Test
	public void menuAgainStartsASecondRound() {
		toDecorating(52);
		// A first round ends through tag 600 back to the menu. A second full round with shape 57
		// must then get its own cake type and finish buttons.
		taps(1, 1, 8, 500);
		taps(3, 600);
		assertEquals("menu", field(activity, "currentScene"));
		assertNull(child(600));
		toDecorating(57);
		assertEquals("tripleHeart", field(screenOf(1), "cakeType"));
		taps(1, 500);
		assertFinishButtons(true);
	}
}
