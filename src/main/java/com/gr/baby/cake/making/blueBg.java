/*
 * Single int ID, 0, for the blue background entry.
 */
package com.gr.baby.cake.making;

public interface blueBg {

	int BG1_ID = 0;

}
