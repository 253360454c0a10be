/*
 * Declares seventeen int constants numbered 0 through 16 with no gaps or repeats, each naming one
 * candle, cone, decoration screen, flower, unlocked fruit or napkin item.
 */
package com.gr.baby.cake.making;

/**
 * As an interface holding only constants, any class can use these ids without creating an object,
 * and they are compile-time constants that can appear in switch cases.
 */
public interface FrExNa {
	public static final int CANDALLES_ID = 0;
	public static final int CONE_ID = 1;
	public static final int DECORATION_SCREEN_12_ID = 2;
	public static final int DECORATION_SCREEN_26_ID = 3;
	public static final int DECORATION_SCREEN_30_ID = 4;
	public static final int FLOWERDIL_WALA_03_ID = 5;
	public static final int FRUIT_UNLOCKED_2_ID = 6;
	public static final int FRUIT_UNLOCKED_3_ID = 7;
	public static final int FRUIT_UNLOCKED_4_ID = 8;
	public static final int FRUIT_UNLOCKED_5_ID = 9;
	public static final int FRUIT_UNLOCKED_6_ID = 10;
	public static final int NAPKIN_1_ID = 11;
	public static final int NAPKIN_2_ID = 12;
	public static final int NAPKIN_3_ID = 13;
	public static final int NAPKIN_4_ID = 14;
	public static final int NAPKIN_5_ID = 15;
	public static final int NAPKIN_6_ID = 16;
}
