/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
	private final ITextureRegion textureRegion;

	public Sprite(float x, float y, float width, float height, ITextureRegion textureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, width, height);
		this.textureRegion = textureRegion;
	}

	public Sprite(float x, float y, ITextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		this(x, y, textureRegion.getWidth(), textureRegion.getHeight(), textureRegion, vertexBufferObjectManager);
	}

	public ITextureRegion getTextureRegion() {
		return textureRegion;
	}

	/**
	 * Whether the scene point lies within the bounds as scaled about the centre; at scale 0 none does.
	 */
	public boolean contains(float x, float y) {
		float halfWidth = getWidth() / 2, halfHeight = getHeight() / 2;
		return Math.abs(x - getX() - halfWidth) < halfWidth * Math.abs(getScaleX())
				&& Math.abs(y - getY() - halfHeight) < halfHeight * Math.abs(getScaleY());
	}

	public boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
		return false;
	}
}
