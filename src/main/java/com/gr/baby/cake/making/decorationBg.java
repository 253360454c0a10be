/*
 * Single int ID, 0, for the decoration screen background entry.
 */
package com.gr.baby.cake.making;

public interface decorationBg {

	int DECORATION_SCREEN_BG_ID = 0;

}
