/*
 * Named int IDs 0 to 7 for double icing entries, some declared out of numeric order.
 */
package com.gr.baby.cake.making;

public interface dblIcing {

	int BANANA_2_ID = 1;
	int BANAN_DIL_WALA2_03_ID = 0;
	int CHRIDIL_WALI5_03_ID = 2;
	int COOCKIES_2_H_ID = 3;
	int COOCKIES_2_R_ID = 4;
	int GRAPES_2_H_ID = 5;
	int GRAPES_2_R_ID = 6;
	int STRABERY_2_ID = 7;

}
