/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.engine.camera;

public class Camera {
	public Camera(float x, float y, float width, float height) {
	}
}
