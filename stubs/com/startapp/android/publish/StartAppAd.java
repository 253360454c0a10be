/* Stand-in for the StartApp ad service: no network and no ads, only a count of what it was asked to do. */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

public class StartAppAd {
	public static int slidersShown;
	public int adsShown, adsLoaded;
	public boolean paused;

	public StartAppAd(Context context) {
	}

	public static void showSlider(Activity activity) {
		slidersShown++;
	}

	public void showAd() {
		adsShown++;
	}

	public void loadAd() {
		adsLoaded++;
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
	}
}
