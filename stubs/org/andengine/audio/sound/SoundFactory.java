/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	/**
	 * Opens the asset, so that a missing file fails as it would on a phone.
	 */
	public static Sound createSoundFromAsset(SoundManager manager, Context context, String assetPath) throws IOException {
		context.getAssets().open(assetPath).close();
		return new Sound();
	}
}
