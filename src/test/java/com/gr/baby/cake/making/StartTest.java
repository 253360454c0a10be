/*
 * Checks the start from splash to menu through child counts, the menu buttons' scale and the
 * theme.
 */
package com.gr.baby.cake.making;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.andengine.audio.music.Music;
import org.junit.Test;

public class StartTest extends GameTest {
	@Test
	public void splashThenMenu() {
		assertEquals(3, activity.getScene().getChildCount());
		assertNotNull(activity.getLoadedTexture(29).getRegion(3));
		// At 1.2 s a fourth child has joined, yet tag 4 is not among them.
		run(1.2);
		assertEquals(4, activity.getScene().getChildCount());
		assertNull(child(4));
		run(2);
		for (int tag = 1; tag <= 5; tag++) {
			assertEquals(1f, child(tag).getScaleY(), 0.2f);
		}
		assertTrue(GameTest.<Music>field(activity, "themeSound").isPlaying());
	}
}
