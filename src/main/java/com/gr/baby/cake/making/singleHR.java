/*
 * Named int IDs 0 to 9: five heart colours take 0 to 4 and five round colours take 5 to 9.
 */
package com.gr.baby.cake.making;

public interface singleHR {

	int HEARTBLUE1_ID = 0;
	int HEARTGREEN1_ID = 1;
	int HEARTPURPLE1_ID = 2;
	int HEARTRED1_ID = 3;
	int HEARTYELLOW1_ID = 4;
	int ROUNDBLUE1_ID = 5;
	int ROUNDGREEN1_ID = 6;
	int ROUNDPINK1_ID = 7;
	int ROUNDRED1_ID = 8;
	int ROUNDYELLOW1_ID = 9;

}
