/*
 * Named int IDs 0 to 3 for four timer entries.
 */
package com.gr.baby.cake.making;

public interface timer {

	int TIMER_1_ID = 0;
	int TIMER_2_ID = 1;
	int TIMER_3_ID = 2;
	int TIMER_4_ID = 3;

}
