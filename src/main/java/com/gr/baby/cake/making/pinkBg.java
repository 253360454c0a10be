/*
 * Single int ID, 0, for the pink background entry.
 */
package com.gr.baby.cake.making;

public interface pinkBg {

	int BG2_ID = 0;

}
