package com.gr.baby.cake.making;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.startapp.android.publish.StartAppAd;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as a phone does and plays it: the engine's updates run on the main looper's
 * clock, and touches go to the RenderSurfaceView as a finger's would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@Before
	public void startGame() {
		StartAppAd.slidersShown = 0;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	protected void run(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected IEntity child(int tag) {
		return activity.getScene().getChildByTag(tag);
	}

	/** The screen object (menuScene, playScreen, decorationScreen) whose sprite has the tag. */
	protected <T> T screenOf(int tag) {
		return field(child(tag), "this$0");
	}

	/** Touches the centre of the newest scene child with the tag, or of the sprite, down then up. */
	protected void tap(int tag) {
		tap((Sprite) child(tag));
	}

	protected void tap(Sprite sprite) {
		float x = sprite.getX() + sprite.getWidth() / 2, y = sprite.getY() + sprite.getHeight() / 2;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Taps each tag in turn, letting the game run for the given seconds after each. */
	protected void taps(double seconds, int... tags) {
		for (int tag : tags) {
			tap(tag);
			run(seconds);
		}
	}

	protected void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.findViewById(R.id.AdSurfaceView).dispatchTouchEvent(event);
		event.recycle();
	}

	protected void toMenu() {
		run(3);
	}

	protected void toKitchen() {
		toMenu();
		tap(4);
		run(2);
	}

	protected void toShapes() {
		toKitchen();
		makeBatter();
	}

	/** In the kitchen, opens the doors, adds and pours every ingredient and shakes: the six shapes are up. */
	protected void makeBatter() {
		taps(1, 10, 1, 10, 5, 11, 2, 11, 6);
		taps(3, 16, 15, 17);
		taps(1, 12, 3, 12, 7, 13, 4, 13, 8);
		taps(3, 19, 18, 26, 25);
		run(8);
	}

	protected void toDecorating(int shape) {
		toShapes();
		bake(shape);
	}

	/** Picks the shape, colours and bakes the cake, then goes on: the decorating screen is up. */
	protected void bake(int shape) {
		taps(3, shape, 103);
		taps(6, shape - 52 + 190, 200);
	}

	protected void toFinish(int shape) {
		toDecorating(shape);
		taps(1, 500);
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}
}
