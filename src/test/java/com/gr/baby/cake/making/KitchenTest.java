/*
 * Plays the kitchen with GameTest's tap and run helpers, from the menu through batter, shaking,
 * shape choice and baking. The tests check scene tags, sounds read by reflection and the vibrator
 * through Robolectric's shadow. Timing matters: several checks fall between taps, while a door is
 * still sliding or a clock still ticking. Changing a run duration changes which state an assertion
 * sees.
 */
package com.gr.baby.cake.making;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class KitchenTest extends GameTest {
	@Test
	public void walkThroughTheKitchenToDecorating() {
		toKitchen();
		taps(1, 10, 1, 10, 5, 11, 2, 11, 6);
		for (int item = 14; item <= 17; item++) {
			assertNotNull(child(item));
		}
		assertEquals(activity.getSize("w", 35), child(14).getX(), 0.5);
		Music milk = field(activity, "milkSound");
		taps(3, 16);
		assertTrue(milk.isPlaying());
		assertNotNull(child(103));
		assertNull(child(21));
		taps(3, 15, 17);
		assertNotNull(child(21));
		taps(1, 12, 3, 12, 7, 13, 4, 13, 8);
		taps(3, 19, 18, 26, 25);
		run(1.5);
		// The shadow records the last vibrate duration, which must be 6000 ms.
		assertEquals(6000, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertNull(child(14));
		assertNull(child(40));
		Sound shaker = field(activity, "shakerSound");
		// At 1.5 + 3.7 s after the last tap the shaker is playing, and 0.5 s later it has stopped;
		// moving either run across that edge breaks the test.
		run(3.7);
		assertTrue(shaker.isPlaying());
		run(0.5);
		assertFalse(shaker.isPlaying());
		assertNotNull(child(51));
		run(1);
		assertNull(child(100));
		assertNull(child(102));
		for (int shape = 52; shape <= 57; shape++) {
			assertEquals(0.8f, child(shape).getScaleX(), 0.01f);
		}
		// After tapping 52 and waiting 3 s, the other shapes have shrunk to 0 and plain cake 90 is
		// visible. Tapping 103 swaps it for coloured cake 190, and baking 190 makes 500 visible.
		tap(52);
		assertNotNull(child(88));
		run(3);
		assertEquals(0, child(57).getScaleX(), 0);
		assertTrue(child(90).isVisible());
		assertFalse(child(190).isVisible());
		assertFalse(child(500).isVisible());
		taps(1, 103);
		assertFalse(child(90).isVisible());
		assertTrue(child(190).isVisible());
		taps(6, 190);
		assertTrue(child(500).isVisible());
		taps(5, 200);
		assertEquals("decorating", field(activity, "currentScene"));
		assertNull(child(190));
		assertEquals("singleRound", field(screenOf(1), "cakeType"));
	}

	@Test
	public void theBowlWaitsForTheFirstDoorToSlideUp() {
		toKitchen();
		taps(1, 1);
		assertNull(child(14));
		tap(10);
		// Tag 1 is tapped with no run after tag 10, so the door has not moved yet and tapping 1
		// brings no bowl. After 0.4 s, tapping 1 works.
		tap(1);
		assertNull(child(14));
		run(0.4);
		taps(1, 1);
		assertNotNull(child(14));
	}

	@Test
	public void aDoorSwapsItsBubbleOncePerBubble() {
		toKitchen();
		taps(1, 10, 1, 10, 5, 11, 2, 11, 6);
		taps(3, 16, 15);
		tap(17);
		float closed = child(12).getY();
		// Tapping 12 within the waits of the earlier pours leaves it closed, with no bubble 71.
		// Only the next tap swaps bubble 21 for 71 and moves the door above y = 0.
		taps(3, 12);
		assertNull(child(71));
		assertEquals(closed, child(12).getY(), 0);
		taps(1, 12);
		assertNotNull(child(71));
		assertNull(child(21));
		assertTrue(child(12).getY() < 0);
	}

	@Test
	public void onlyTheFirstShapeCounts() {
		toShapes();
		tap(52);
		// Two taps with no run between them: only 52's type and its cake 90 count.
		tap(53);
		run(3);
		assertEquals("singleRound", field(screenOf(1), "cakeType"));
		assertNotNull(child(90));
		assertNull(child(91));
	}

	@Test
	public void theBakedCakeAndNextComeOnlyAfterTheClock() {
		toShapes();
		taps(3, 54, 103);
		Music clock = field(activity, "timerSound"), ting = field(activity, "tick");
		// The clock loops while baking; 4 s later it stops, the tick plays, and tags 500 and 200
		// appear with baked region 13 of texture 11.
		taps(2, 192);
		assertTrue(clock.isPlaying());
		assertTrue(clock.isLooping());
		assertFalse(child(500).isVisible());
		assertNull(child(200));
		run(4);
		assertFalse(clock.isPlaying());
		assertTrue(ting.isPlaying());
		assertTrue(child(500).isVisible());
		assertSame(activity.getLoadedTexture(11).getRegion(13), ((Sprite) child(200)).getTextureRegion());
	}
}
