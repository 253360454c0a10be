/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	/**
	 * Opens the asset, so that a missing file fails as it would on a phone.
	 */
	public static Music createMusicFromAsset(MusicManager manager, Context context, String assetPath) throws IOException {
		context.getAssets().open(assetPath).close();
		return new Music();
	}
}
