/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Shows one tile at a time; an animation steps through frames (tile indices), each for its own
 * duration, in the sprite's own update.
 */
public class AnimatedSprite extends Sprite {
	private long[] durations;
	private int[] frames;
	private boolean loop, running;
	/**
	 * The tile index is only recorded and nothing draws it, unlike AndEngine, which shows that
	 * tile of the tiled region.
	 */
	private int frameIndex, tileIndex;
	private float frameMilliseconds;
	private IAnimationListener listener;

	public AnimatedSprite(float x, float y, float width, float height, ITiledTextureRegion tiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, width, height, tiledTextureRegion, vertexBufferObjectManager);
	}

	public int getCurrentTileIndex() {
		return tileIndex;
	}

	public void animate(long[] frameDurations, int[] frames, boolean loop) {
		animate(frameDurations, frames, loop, null);
	}

	public void animate(long[] frameDurations, int[] frames, boolean loop, IAnimationListener listener) {
		this.durations = frameDurations;
		this.frames = frames;
		this.loop = loop;
		this.listener = listener;
		frameIndex = 0;
		frameMilliseconds = 0;
		tileIndex = frames[0];
		running = true;
		if (listener != null) {
			listener.onAnimationStarted(this, loop ? -1 : 1);
		}
	}

	public void stopAnimation(int tileIndex) {
		running = false;
		this.tileIndex = tileIndex;
	}

	@Override
	public void onUpdate(float seconds) {
		if (running) {
			frameMilliseconds += seconds * 1000;
			IAnimationListener listener = this.listener;
			while (running && frameMilliseconds >= durations[frameIndex]) {
				frameMilliseconds -= durations[frameIndex];
				int oldIndex = frameIndex;
				if (++frameIndex == frames.length) {
					if (!loop) {
						frameIndex = oldIndex;
						running = false;
						if (listener != null) {
							listener.onAnimationFinished(this);
						}
						break;
					}
					frameIndex = 0;
					if (listener != null) {
						listener.onAnimationLoopFinished(this, -1, -1);
					}
				}
				tileIndex = frames[frameIndex];
				if (listener != null) {
					listener.onAnimationFrameChanged(this, oldIndex, frameIndex);
				}
			}
		}
		super.onUpdate(seconds);
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite animatedSprite, int initialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite animatedSprite, int oldFrameIndex, int newFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite animatedSprite, int remainingLoopCount, int initialLoopCount);

		void onAnimationFinished(AnimatedSprite animatedSprite);
	}
}
