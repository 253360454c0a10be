/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
	public void pause() {
		halt();
	}
}
