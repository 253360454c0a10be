/*
 * Named int IDs 0 to 5 for three heart and three round cake entries.
 */
package com.gr.baby.cake.making;

public interface bakedCakes {

	int HEART_1_ID = 0;
	int HEART_2_ID = 1;
	int HEART_3_ID = 2;
	int ROUND_1_ID = 3;
	int ROUND_2_ID = 4;
	int ROUND_3_ID = 5;
}
