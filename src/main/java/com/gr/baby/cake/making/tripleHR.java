/*
 * Named int IDs 0 to 9: five heart colours take 0 to 4 and five round colours take 5 to 9.
 */
package com.gr.baby.cake.making;

public interface tripleHR {

	int HEARTBLUE3_ID = 0;
	int HEARTGREEN3_ID = 1;
	int HEARTPURPLE3_ID = 2;
	int HEARTRED3_ID = 3;
	int HEARTYELLOW3_ID = 4;
	int ROUNDBLUE3_ID = 5;
	int ROUNDGREEN3_ID = 6;
	int ROUNDPINK3_ID = 7;
	int ROUNDRED3_ID = 8;
	int ROUNDYELLOW3_ID = 9;

}
