/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.engine.camera;

public class SmoothCamera extends Camera {
	public SmoothCamera(float x, float y, float width, float height, float maxVelocityX, float maxVelocityY,
			float maxZoomFactorChange) {
		super(x, y, width, height);
	}
}
