/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.audio;

/**
 * Keeps its playing and looping state; no sound is made.
 */
public abstract class BaseAudioEntity {
	private boolean playing, looping;

	public void play() {
		playing = true;
	}

	protected void halt() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public boolean isLooping() {
		return looping;
	}
}
