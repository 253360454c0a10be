/*
 * Named int IDs 0 to 4 for five vanilla entries.
 */
package com.gr.baby.cake.making;

public interface vanilaAnimation {

	int VANILA1_ID = 0;
	int VANILA2_ID = 1;
	int VANILA3_ID = 2;
	int VANILA4_ID = 3;
	int VANILA5_ID = 4;

}
