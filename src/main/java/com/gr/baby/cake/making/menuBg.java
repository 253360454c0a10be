/*
 * Region ID 0, which menuScene.attachBackground draws as the menu background.
 */
package com.gr.baby.cake.making;

public interface menuBg {

	int BOOBOO_BIRTHDAY_MENU_SCREEN_BG_ID = 0;

}
