/*
 * Named int IDs 0 to 21 for ingredient, hand, door and speech entries; SPEECH_1 takes 10 and
 * SPEECH_10 takes 11, out of name order.
 */
package com.gr.baby.cake.making;

public interface play {

	int BOWL1_ID = 0;
	int BUTTER1_ID = 1;
	int CABIN_DOOR_1_ID = 2;
	int CHEESE1_ID = 3;
	int CHEESE_03_ID = 4;
	int EGGS1_ID = 5;
	int FLOUR1_ID = 6;
	int HAND_ID = 7;
	int MILK1_ID = 8;
	int SHAKER_03_ID = 9;
	int SPEECH_10_ID = 11;
	int SPEECH_1_ID = 10;
	int SPEECH_2_ID = 12;
	int SPEECH_3_ID = 13;
	int SPEECH_4_ID = 14;
	int SPEECH_5_ID = 15;
	int SPEECH_6_ID = 16;
	int SPEECH_7_ID = 17;
	int SPEECH_8_ID = 18;
	int SPEECH_9_ID = 19;
	int SUGAR1_ID = 20;
	int VANILLA1_ID = 21;

}
