/*
 * Named int IDs 0 to 4 for cheese, shaker and three sugar entries.
 */
package com.gr.baby.cake.making;

public interface sugarAnimation {

	int CHEESE_03_ID = 0;
	int SHAKER_03_ID = 1;
	int SUGAR1_ID = 2;
	int SUGAR2_ID = 3;
	int SUGAR3_ID = 4;

}
