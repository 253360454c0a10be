/*
 * Named int IDs 0 and 1 for splash screen and feeder entries.
 */
package com.gr.baby.cake.making;

public interface splash {

	int BOOBOO_BIRTHDAY_SPLASH_SCREEN_ID = 0;
	int FEEDER_ID = 1;

}
