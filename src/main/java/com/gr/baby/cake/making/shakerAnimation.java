/*
 * Named int IDs 0 to 3; SHAKE1_06 takes the last value, 3.
 */
package com.gr.baby.cake.making;

public interface shakerAnimation {

	int ITEEM_HOLDER_SCREEN_11_ID = 0;
	int SHAKE1_06_ID = 3;
	int SHAKE_2_06_ID = 1;
	int SHAKE_3_06_ID = 2;

}
