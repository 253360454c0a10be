/*
 * Named int IDs 0 to 16 for cake, door, oven, table, holder and tick entries, declared out of
 * numeric order.
 */
package com.gr.baby.cake.making;

public interface baking {
	
	int CAKE10_11_ID = 1;
	int CAKE1_ID = 0;
	int CAKE2_ID = 2;
	int CAKE3_ID = 3;
	int CAKE4_09_ID = 5;
	int CAKE4_ID = 4;
	int CAKE5_11_ID = 7;
	int CAKE5_ID = 6;
	int CAKE6_11_ID = 9;
	int CAKE6_ID = 8;
	int CAKE8_09_ID = 10;
	int CAKE9_11_ID = 11;
	int DOOR_ID = 12;
	int ITEEM_HOLDER_SCREEN_11_ID = 13;
	int OVEN_ID = 14;
	int TABLE_ID = 15;
	int TICK_ID = 16;

}
