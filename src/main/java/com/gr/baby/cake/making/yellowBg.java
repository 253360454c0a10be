/*
 * Single int ID, 0, for the yellow background entry.
 */
package com.gr.baby.cake.making;

public interface yellowBg {

	int BG3_ID = 0;

}
