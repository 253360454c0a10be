/*
 * Named int IDs 0 to 11, one per decoration entry, declared in ascending order.
 */
package com.gr.baby.cake.making;

public interface decoration {

	int CANDI_03_ID = 0;

	int CAP_03_ID = 1;

	int CHEES_03_ID = 2;

	int EXTRAS_ID = 3;

	int FRUIT_ID = 4;

	int GLASS_03_ID = 5;

	int ICING_ID = 6;

	int KON_03_ID = 7;

	int NAPKINS_ID = 8;

	int SIDE_ORDERS_ID = 9;

	int TAJ_03_ID = 10;

	int TOPINGS_ID = 11;

}
