/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;
import android.util.Xml;

import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.xmlpull.v1.XmlPullParser;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;

/**
 * Reads a pack in TexturePacker's AndEngine XML format from the assets and opens the sheet image it
 * names, so that a missing or broken pack fails here.
 */
public class TexturePackLoader {
	private final String basePath;

	public TexturePackLoader(TextureManager textureManager, String basePath) {
		this.basePath = basePath;
	}

	public TexturePack loadFromAsset(AssetManager assetManager, String xmlName) throws TexturePackParseException {
		ITexture texture = new ITexture() {
		};
		TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
		try (InputStream in = assetManager.open(basePath + xmlName)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if (parser.getName().equals("texture")) {
					assetManager.open(basePath + parser.getAttributeValue(null, "file")).close();
				} else if (parser.getName().equals("textureregion")) {
					library.put(Integer.parseInt(parser.getAttributeValue(null, "id")),
							new TexturePackerTextureRegion(texture, number(parser, "x"), number(parser, "y"),
									number(parser, "width"), number(parser, "height")));
				}
			}
		} catch (Exception e) {
			throw new TexturePackParseException(e);
		}
		return new TexturePack(texture, library);
	}

	private static float number(XmlPullParser parser, String attribute) {
		return Float.parseFloat(parser.getAttributeValue(null, attribute));
	}
}
