/*
 * Named int IDs 0 and 1 for two item holder entries.
 */
package com.gr.baby.cake.making;

public interface itemHolder {

	int ITEEM_HOLDER_SCREEN_11_ID = 0;
	int NEW_ITEM_HOLDER_01_ID = 1;

}
