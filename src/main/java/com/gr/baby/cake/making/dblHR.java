/*
 * Named int IDs 0 to 9: five heart colours take 0 to 4 and five round colours take 5 to 9.
 */
package com.gr.baby.cake.making;

public interface dblHR {

	int HEARTBLUE2_ID = 0;
	int HEARTGREEN2_ID = 1;
	int HEARTPURPLE2_ID = 2;
	int HEARTRED2_ID = 3;
	int HEARTYELLOW2_ID = 4;
	int ROUNDBLUE2_ID = 5;
	int ROUNDGREEN2_ID = 6;
	int ROUNDPINK2_ID = 7;
	int ROUNDRED2_ID = 8;
	int ROUNDYELLOW2_ID = 9;

}
