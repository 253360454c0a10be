/*
 * Named int IDs 0 to 7 for single icing entries, some declared out of numeric order.
 */
package com.gr.baby.cake.making;

public interface singleIcing {

	int BANADIL_WALA3_03_ID = 0;
	int BANANA_1_R_ID = 1;
	int COOCKIES_1_ID = 3;
	int COOCKIES_1_R_ID = 2;
	int GRAPES_1_ID = 5;

	int GRAPES_1_R_ID = 4;
	int STRABERY_1_ID = 6;
	int STRAWBERY_R_ID = 7;

}
