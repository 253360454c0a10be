/*
 * Region IDs 0 to 4 that menuScene fetches for its title and buttons.
 */
package com.gr.baby.cake.making;

public interface menu {

	int MORE_APPS_BTN_ID = 0;
	int MUSIC_BTN_ID = 1;
	int PLAY_BTN_ID = 2;
	int RATE_US_BTN_ID = 3;
	int TITLE_ID = 4;

}
