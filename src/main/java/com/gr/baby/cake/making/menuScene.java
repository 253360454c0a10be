/*
 * Builds the main menu on the shared activity: a background sprite that slides in, a
 * bottom-centred ad banner, and a title plus four pulsing buttons tagged 1 to 5. The constructor
 * needs textureClassBg before it draws the background. attachButtons needs textureClass, which
 * loadTexture or setTexture sets, before any button can exist. Touch handlers find the other
 * buttons by tag through the scene. The play button hands detach2 to playScreen, while setTexture
 * removes the sprites that the previous screen listed in detach.
 */
package com.gr.baby.cake.making;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseElasticInOut;

public class menuScene {

	private MainActivity activity;
	private Sprite background;
	private texturePacker unloadTexture;
	private texturePacker textureClassBg;
	private texturePacker textureClass;
	private Sprite title;
	private Sprite music;
	private Sprite more;
	private Sprite play;
	private Sprite rate;
	/**
	 * Holds sprites left by the previous screen. The constructor swaps in the caller's list, and
	 * setTexture removes and empties it, so the caller's list is emptied as well.
	 */
	ArrayList<Sprite> detach = new ArrayList<Sprite>();

	/**
	 * Collects every sprite that createButton attaches, and is handed to playScreen when play is
	 * tapped.
	 */
	ArrayList<Sprite> detach2 = new ArrayList<Sprite>();

	public menuScene(final MainActivity mainActivity,
			final texturePacker unloadTexture,
			final texturePacker textureClassTemp,
			final ArrayList<Sprite> detach) {
		this.activity = mainActivity;
		activity.setSceneType("menu");
		this.detach = detach;

		// Fetched before attachBackground runs, because attachBackground reads its region for the
		// background.
		this.textureClassBg = activity
				.getLoadedTexture(1);

		this.unloadTexture = unloadTexture;
		attachBackground();
		showAds1();
		background.setScale(0.5f);

		// Slides the background from its starting x, getSize("w", 100), to getSize("w", 0) over
		// 0.8 s, and passes both texture sheets and this scene to applyModifier with it.
		activity.applyModifier(background, new MoveXModifier(0.8f,
				background.getX(), activity.getSize("w", 0)), true,
				textureClassTemp, unloadTexture, this, null, null, null);

	}

	// button tags: 1 title, 2 music, 3 more apps, 4 play, 5 rate us
	protected void attachButtons() {
		// The title passes false, so it is drawn but never registered for touches, and tag 1 gets
		// no events.
		createButton(title, 8, 5, 50, 60, menu.TITLE_ID, 1, false);
		createButton(music, 88, 3, 10, 18, menu.MUSIC_BTN_ID, 2, true);
		createButton(more, 12, 70, 10, 18, menu.MORE_APPS_BTN_ID, 3, true);
		createButton(play, 29, 70, 10, 18, menu.PLAY_BTN_ID, 4, true);
		createButton(rate, 46, 70, 10, 18, menu.RATE_US_BTN_ID, 5, true);
		activity.startMusicTrack();
	}

	private void createButton(Sprite sprite, int x, int y, int wid, int hei,
			int titleId, final int tag, boolean touchEvent) {
		// The sprite parameter is only a local variable, so buttons are found again later by their
		// tag and not through the fields.
		sprite = new Sprite(activity.getSize("w", x), activity.getSize("h", y),
				activity.getSize("w", wid), activity.getSize("h", hei),
				textureClass.getRegion(titleId),
				activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, float x, float y) {

				// Only touch-down acts, but every event is consumed by returning true.
				if (e.isActionDown()) {

					// Play first unregisters the buttons tagged 4, 3, 5 and 2 and stops their
					// pulsing, so no further tap reaches them during the switch.
					if (this.getTag() == 4) {
						activity.getScene().unregisterTouchArea(
								(Sprite) activity
										.getScene()
										.getChildByTag(4));
						activity.getScene()
								.getChildByTag(4)
								.clearEntityModifiers();
						activity.getScene().unregisterTouchArea(
								(Sprite) activity.getScene().getChildByTag(
										3));
						activity.getScene()
								.getChildByTag(3)
								.clearEntityModifiers();
						activity.getScene().unregisterTouchArea(
								(Sprite) activity.getScene().getChildByTag(
										5));

						activity.getScene()
								.getChildByTag(5)
								.clearEntityModifiers();
						activity.getScene().unregisterTouchArea(
								(Sprite) activity.getScene().getChildByTag(
										2));
						activity.getScene()
								.getChildByTag(2)
								.clearEntityModifiers();
						// Clearing the scene and building playScreen run on the update thread, so
						// the scene graph is not changed while the engine updates or draws it.
						activity.runOnUpdateThread(new Runnable() {

							@Override
							public void run() {
								activity.getScene().clearTouchAreas();
								activity.getScene().clearEntityModifiers();
								activity.getScene().clearUpdateHandlers();
								new playScreen(activity, textureClass,
										textureClassBg, detach2);
							}
						});

					} else if (this.getTag() == 3) {

						// More apps opens a store search through launch.
						String urlPlayStore = "https://play.google.com/store/search?q=gamesready1";
						launch(urlPlayStore);

					} else if (this.getTag() == 5) {
						// Rate us tries the market: URI first; if no app handles it, the
						// ActivityNotFoundException branch opens the web page for the same
						// package.
						try {
							activity.startActivity(new Intent(
									Intent.ACTION_VIEW, Uri
											.parse("market://details?id=com.gr.baby.cake.making")));
						} catch (ActivityNotFoundException anfe) {
							activity.startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id=com.gr.baby.cake.making")));
						}

					} else {
						// Only tag 2, music, reaches this branch, because tag 1 is never
						// registered.
						activity.stopAndPlayThemeMusic();
					}
					// Every handled tap, on any button, then plays sound 1.
					activity.playSound(1);

				}
				return true;
			}
		};

		// Scale 0 keeps the button hidden until the looping modifier's first step sets it to 1.1
		// by 1.
		sprite.setScale(0f);
		sprite.setTag(tag);
		activity.getScene().attachChild(sprite);
		detach2.add(sprite);
		// Runs an endless squash and stretch: each 2 s half moves x from 1.1 to 1 and y from 1 to
		// 1.1, then the reverse, so one cycle lasts 4 s.
		sprite.registerEntityModifier(new SequenceEntityModifier(
				new LoopEntityModifier(new SequenceEntityModifier(
						new ScaleModifier(2, 1.1f, 1f, 1f, 1.1f,
								EaseElasticInOut.getInstance()),
						new ScaleModifier(2, 1f, 1.1f, 1.1f, 1f,
								EaseElasticInOut.getInstance())))));
		if (touchEvent)
			activity.getScene().registerTouchArea(sprite);

	}

	private void attachBackground() {

		// Starts at x = getSize("w", 100), the value the constructor's MoveXModifier slides from,
		// with width getSize("w", 100) and height getSize("h", 100).
		background = new Sprite(activity.getSize("w", 100),
				activity.getSize("h", 0), activity.getSize("w", 100),
				activity.getSize("h", 100), textureClassBg.getRegion(menuBg.BOOBOO_BIRTHDAY_MENU_SCREEN_BG_ID),
				activity.getVertexBufferObjectManager());
		activity.getScene().attachChild(background);
	}

	public void loadTexture() {
		// Loads the menu.xml sheet directly, whereas setTexture takes a sheet that is already
		// loaded.
		textureClass = new texturePacker("menu.xml", activity);
	}

	public void setTexture(texturePacker textureClassMenu) {

		// The sheet is set at once, while the detaching below is queued and happens on a later
		// update.
		this.textureClass = textureClassMenu;
		// A null list, which the constructor argument can supply, skips the cleanup.
		if (detach != null) {
			activity.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					// Null entries are skipped, and each sprite loses its touch area, modifiers
					// and handlers before it is detached.
					for (Sprite sprite : detach) {
						if (sprite != null) {
							activity.getScene().unregisterTouchArea(sprite);
							sprite.clearEntityModifiers();
							sprite.clearUpdateHandlers();
							activity.getScene().detachChild(sprite);
						}
					}
					// Empties the shared list so the same sprites are not processed twice.
					detach.clear();
				}
			});
		}
	}

	private void showAds1() {
		// View changes run on the UI thread, as Android requires, and not on the engine thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				RelativeLayout.LayoutParams layParams1 = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				layParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);

				// Pins the banner to the bottom centre of its RelativeLayout parent and makes it
				// visible.
				activity.adStartApp.setLayoutParams(layParams1);
				activity.adStartApp.setVisibility(View.VISIBLE);
			}
		});

	}

	public void launch(String playStore) {
		Intent intent = new Intent(Intent.ACTION_VIEW);

		intent.setData(Uri.parse(playStore));
		List<ResolveInfo> list = activity.getPackageManager()
				.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if (list.size() == 0) {
			intent.setData(Uri.parse(playStore));
		}
		activity.startActivity(intent);
	}
}
