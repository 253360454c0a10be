/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;
import java.util.Map;

public class TexturePackTextureRegionLibrary {
	private final Map<Integer, TexturePackerTextureRegion> regions = new HashMap<Integer, TexturePackerTextureRegion>();

	void put(int id, TexturePackerTextureRegion region) {
		regions.put(id, region);
	}

	public TexturePackerTextureRegion get(int id) {
		return regions.get(id);
	}
}
