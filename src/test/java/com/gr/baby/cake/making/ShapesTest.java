/*
 * Runs once for each of the six shapes. Each run picks its shape after toShapes and checks the
 * plain, coloured and baked cake regions. It then bakes the cake and reads cakeType from the
 * decorating screen. Each row lists the shape tag, the type and three region indices.
 */
package com.gr.baby.cake.making;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

/**
 * Each of the six shapes bakes its own cake and reaches the decorating screen with its cake type.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ShapesTest extends GameTest {
	/**
	 * plain and coloured index texture 11, and baked indexes texture 13.
	 */
	private final int shape, plain, coloured, baked;
	private final String cakeType;

	public ShapesTest(int shape, String cakeType, int plain, int coloured, int baked) {
		this.shape = shape;
		this.cakeType = cakeType;
		this.plain = plain;
		this.coloured = coloured;
		this.baked = baked;
	}

	/**
	 * Runs are named by cakeType.
	 */
	@Parameters(name = "{1}")
	public static List<Object[]> shapes() {
		return Arrays.asList(new Object[][] {{52, "singleRound", 3, 1, 3}, {53, "singleHeart", 8, 9, 0},
				{54, "doubleRound", 2, 11, 4}, {55, "doubleHeart", 6, 7, 1}, {56, "tripleRound", 0, 10, 5},
				{57, "tripleHeart", 4, 5, 2}});
	}

	@Test
	public void theShapeGivesItsCake() {
		toShapes();
		tap(shape);
		run(3);
		texturePacker baking = activity.getLoadedTexture(11), bakedCakes = activity.getLoadedTexture(13);
		// Shapes 52..57 map to plain cakes 90..95 and coloured cakes 190..195; for example, 55
		// gives 93 and 193.
		int tag = shape - 52 + 90;
		assertSame(baking.getRegion(plain), ((Sprite) child(tag)).getTextureRegion());
		assertSame(baking.getRegion(coloured), ((Sprite) child(tag + 100)).getTextureRegion());
		assertSame(bakedCakes.getRegion(baked), ((Sprite) child(500)).getTextureRegion());
		taps(3, 103);
		taps(6, tag + 100, 200);
		assertEquals(cakeType, field(screenOf(1), "cakeType"));
		assertSame(bakedCakes.getRegion(baked), ((Sprite) child(7)).getTextureRegion());
	}
}
