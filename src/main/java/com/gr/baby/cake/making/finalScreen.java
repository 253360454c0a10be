/*
 * Named int IDs 0 to 4 for five table button entries.
 */
package com.gr.baby.cake.making;

public interface finalScreen {

	int BUTTON__TABLE_03_ID = 0;
	int BUTTON__TABLE_05_ID = 1;
	int BUTTON__TABLE_10_ID = 2;
	int BUTTON__TABLE_12_ID = 3;
	int BUTTON__TABLE_17_ID = 4;

}
