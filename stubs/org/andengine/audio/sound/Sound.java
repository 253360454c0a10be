/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
	public void stop() {
		halt();
	}
}
