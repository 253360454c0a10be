/*
 * Single int ID, 0, for the ingredient screen background entry.
 */
package com.gr.baby.cake.making;

public interface playBg {

	int BOOBOO_BIRTHDAY_INGREDIENT_SCREEN_BG_ID = 0;

}
