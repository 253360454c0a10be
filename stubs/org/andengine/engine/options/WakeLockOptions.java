/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
