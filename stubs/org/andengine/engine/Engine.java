/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * While started it updates about sixty times a second on the main looper: first the runnables that
 * runOnUpdateThread queued, in order, then the scene with the seconds since the last update.
 */
public class Engine {
	private static final long UPDATE_MS = 16;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<Runnable> updateQueue = new ArrayList<Runnable>();
	private final TextureManager textureManager = new TextureManager();
	private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
	private final MusicManager musicManager = new MusicManager();
	private final SoundManager soundManager = new SoundManager();
	private Scene scene;
	private Vibrator vibrator;
	private boolean running;
	private long lastUpdate;

	/**
	 * Updates run on the main looper. AndEngine itself runs them on its own update thread.
	 */
	private final Runnable update = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float seconds = (now - lastUpdate) / 1000f;
			lastUpdate = now;
			List<Runnable> queued = new ArrayList<Runnable>(updateQueue);
			updateQueue.clear();
			for (Runnable runnable : queued) {
				runnable.run();
			}
			if (scene != null) {
				scene.onUpdate(seconds);
			}
			if (running) {
				handler.postDelayed(this, UPDATE_MS);
			}
		}
	};

	/**
	 * EngineOptions is ignored here, whereas AndEngine's Engine reads its camera and settings from
	 * them.
	 */
	public Engine(EngineOptions engineOptions) {
	}

	public void start() {
		if (!running) {
			running = true;
			lastUpdate = SystemClock.uptimeMillis();
			handler.postDelayed(update, UPDATE_MS);
		}
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(update);
	}

	public void setScene(Scene scene) {
		this.scene = scene;
	}

	public void runOnUpdateThread(Runnable runnable) {
		updateQueue.add(runnable);
	}

	public void onTouch(MotionEvent event) {
		if (scene != null) {
			scene.onSceneTouchEvent(new TouchEvent(event.getActionMasked(), event.getX(), event.getY()));
		}
	}

	public void enableVibrator(Context context) {
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
	}

	public void vibrate(long milliseconds) {
		vibrator.vibrate(milliseconds);
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return vertexBufferObjectManager;
	}

	public MusicManager getMusicManager() {
		return musicManager;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}
}
