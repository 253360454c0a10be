/*
 * Named int IDs: the eight eye-state entries take 0 to 7 and the model takes 8.
 */
package com.gr.baby.cake.making;

public interface childPlayScreen {

	int EYECLOSED1_ID = 2;
	int EYECLOSED2_ID = 3;
	int EYELEFT1_ID = 4;
	int EYELEFT2_ID = 5;
	int EYERIGHT1_ID = 6;
	int EYERIGHT2_ID = 7;
	int EYE_NORM_1_ID = 0;
	int EYE_NORM_2_ID = 1;

	int MODEL_ID = 8;

}
