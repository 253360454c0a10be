/*
 * Named int IDs 0 to 4 for five butter entries.
 */
package com.gr.baby.cake.making;

public interface butterAnimation {

	int BUTTER1_ID = 0;
	int BUTTER2_ID = 1;
	int BUTTER3_ID = 2;
	int BUTTER4_ID = 3;
	int BUTTER5_ID = 4;

}
