/*
 * Wraps one AndEngine texture pack. The constructor parses an XML asset under gfx/, uploads its
 * texture and keeps the region library. Callers then fetch single regions by index, or tiled
 * regions for animation. unloadTexture releases the texture that regions already handed out still
 * point to.
 */
package com.gr.baby.cake.making;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class texturePacker {

	private TexturePack loader;
	private TexturePackTextureRegionLibrary texturePackLibrary;
	private MainActivity activity;

	texturePacker(String fileName, MainActivity activity) {
		this.activity = activity;
		this.loadXML(fileName);
	}

	/**
	 * On a parse failure the stack trace is printed, and loader and texturePackLibrary stay null.
	 */
	private void loadXML(String fileName) {
		try {
			loader = new TexturePackLoader(activity.getTextureManager(), "gfx/")
					.loadFromAsset(activity.getAssets(), fileName);
			loader.loadTexture();
			texturePackLibrary = loader.getTexturePackTextureRegionLibrary();

		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The id is an index constant, such as menu.TITLE_ID, for the sheet this instance loaded.
	 */
	public TextureRegion getRegion(int id) {
		return texturePackLibrary.get(id);
	}

	public void unloadTexture() {
		loader.unloadTexture();
	}

	/**
	 * One tile per entry in ids, in array order, all on this sheet's texture; an empty array
	 * gives zero tiles.
	 */
	public TiledTextureRegion getAnimatedRegion(int ids[]) {
		TexturePackTextureRegionLibrary texturePackLibrary = loader
				.getTexturePackTextureRegionLibrary();
		TexturePackerTextureRegion[] regions = new TexturePackerTextureRegion[ids.length];
		for (int i = 0; i < regions.length; i++) {
			regions[i] = texturePackLibrary.get(ids[i]);
		}
		return new TiledTextureRegion(loader.getTexture(), regions);
	}

	/**
	 * Loads and uploads a pack from any asset base path; any exception is printed and null is
	 * returned.
	 */
	private TexturePack getTexturePack(String absolutePath, String xmlName) {
		TexturePack texturePack = null;
		try {
			texturePack = new TexturePackLoader(activity.getTextureManager(),
					absolutePath).loadFromAsset(activity.getAssets(), xmlName);
			texturePack.loadTexture();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return texturePack;
	}

}
