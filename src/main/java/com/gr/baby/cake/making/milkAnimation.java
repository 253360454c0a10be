/*
 * Named int IDs 0 to 5 for six milk entries.
 */
package com.gr.baby.cake.making;

public interface milkAnimation {

	int MIILK4_ID = 0;
	int MILK1_ID = 1;
	int MILK2_ID = 2;
	int MILK3_ID = 3;
	int MILK5_ID = 4;
	int MILK6_ID = 5;

}
