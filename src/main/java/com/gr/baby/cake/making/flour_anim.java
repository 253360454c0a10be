/*
 * Named int IDs 0 to 3 for four flour entries.
 */
package com.gr.baby.cake.making;

public interface flour_anim {

	int FLOUR1_ID = 0;
	int FLOUR2_ID = 1;
	int FLOUR3_ID = 2;
	int FLOUR4_ID = 3;

}
