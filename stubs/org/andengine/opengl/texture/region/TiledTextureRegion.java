/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * One tile per region given; its size is the first tile's.
 */
public class TiledTextureRegion implements ITiledTextureRegion {
	private final ITextureRegion[] tiles;

	public TiledTextureRegion(ITexture texture, ITextureRegion... tiles) {
		this.tiles = tiles;
	}

	public float getWidth() {
		return tiles.length == 0 ? 0 : tiles[0].getWidth();
	}

	public float getHeight() {
		return tiles.length == 0 ? 0 : tiles[0].getHeight();
	}
}
