package com.gr.baby.cake.making;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import java.util.Arrays;
import java.util.List;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

/**
 * A fruit, an extra, a side order and a topping land where the cake's tiers put them; all but the
 * topping follow a finger, the first still after the other panels, and each pick asks for an
 * interstitial.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PlacingTest extends GameTest {
	private final int shape;
	private final int[] places;

	public PlacingTest(String tiers, int shape, int[] places) {
		this.shape = shape;
		this.places = places;
	}

	@Parameters(name = "{0}")
	public static List<Object[]> tiers() {
		return Arrays.asList(new Object[][] {{"single", 52, new int[] {70, 50, 70, 50, 70, 50, 54, 54}},
				{"double", 54, new int[] {75, 60, 75, 60, 75, 40, 53, 40}},
				{"triple", 56, new int[] {75, 60, 75, 60, 55, 30, 53, 30}}});
	}

	@Test
	public void itemsLandOnTheCake() {
		toDecorating(shape);
		int[][] picks = {{1, 8}, {2, 13}, {5, 29}, {6, 35}};
		for (int i = 0; i < picks.length; i++) {
			taps(1, picks[i]);
			IEntity item = child(901 + i);
			float x = activity.getSize("w", places[2 * i]), y = activity.getSize("h", places[2 * i + 1]);
			assertEquals(x, item.getX(), 0.5);
			assertEquals(y, item.getY(), 0.5);
			float toX = activity.getSize("w", 55 + 10 * i), toY = activity.getSize("h", 90);
			drag(x + item.getWidth() / 2, y + item.getHeight() / 2, toX, toY);
			boolean topping = i == 3;
			assertEquals(topping ? x : toX - item.getWidth() / 2, item.getX(), 0.5);
			assertEquals(topping ? y : toY - item.getHeight() / 2, item.getY(), 0.5);
		}
		assertEquals(4, activity.startAppAds.adsShown);
		IEntity first = child(901);
		float toX = activity.getSize("w", 45), toY = activity.getSize("h", 60);
		drag(first.getX() + first.getWidth() / 2, first.getY() + first.getHeight() / 2, toX, toY);
		assertEquals(toX - first.getWidth() / 2, first.getX(), 0.5);
		assertEquals(toY - first.getHeight() / 2, first.getY(), 0.5);
	}

	/** Moves a finger in small steps, as a phone reports a drag. */
	private void drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		for (int step = 1; step <= 50; step++) {
			touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 50, fromY + (toY - fromY) * step / 50);
		}
		touch(MotionEvent.ACTION_UP, toX, toY);
	}
}
