/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.ITexture;

public class TexturePack {
	private final ITexture texture;
	private final TexturePackTextureRegionLibrary library;

	TexturePack(ITexture texture, TexturePackTextureRegionLibrary library) {
		this.texture = texture;
		this.library = library;
	}

	/**
	 * Nothing to upload: there is no renderer.
	 */
	public void loadTexture() {
	}

	public void unloadTexture() {
	}

	public ITexture getTexture() {
		return texture;
	}

	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() {
		return library;
	}
}
