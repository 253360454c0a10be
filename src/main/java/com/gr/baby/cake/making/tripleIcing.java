/*
 * Named int IDs 0 to 7 for triple icing entries, listed by name.
 */
package com.gr.baby.cake.making;

public interface tripleIcing {

	int BANANA_3_ID = 0;
	int BNANA_DIL_WALA1_03_ID = 1;
	int CHERIDIL_WALI1_03_ID = 2;
	int COOCKIES_3_H_ID = 3;
	int COOCKIES_3_R_ID = 4;
	int GRAPES_3_H_ID = 5;
	int GRAPES_3_R_ID = 6;
	int STRABERY_3_ID = 7;

}
