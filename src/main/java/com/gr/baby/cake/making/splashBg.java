/*
 * Single int ID, 0, for the splash background entry.
 */
package com.gr.baby.cake.making;

public interface splashBg {

	int BOOBOO_BIRTHDAY_BG_ID = 0;

}
