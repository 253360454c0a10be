/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.entity.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.andengine.entity.Entity;

/**
 * At its first update after capture it writes a width by height PNG to the path: plain black, as
 * there is no renderer to read pixels from.
 */
public class ScreenCapture extends Entity {
	private int width, height;
	private String path;
	private IScreenCaptureCallback callback;

	public void capture(int x, int y, int width, int height, String path, IScreenCaptureCallback callback) {
		this.width = width;
		this.height = height;
		this.path = path;
		this.callback = callback;
	}

	@Override
	public void onUpdate(float seconds) {
		IScreenCaptureCallback callback = this.callback;
		this.callback = null;
		if (callback != null) {
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(Color.BLACK);
			try (OutputStream out = new FileOutputStream(path)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} catch (IOException e) {
				callback.onScreenCaptureFailed(path, e);
				return;
			}
			callback.onScreenCaptured(path);
		}
		super.onUpdate(seconds);
	}

	public interface IScreenCaptureCallback {
		void onScreenCaptured(String filePath);

		void onScreenCaptureFailed(String filePath, Exception exception);
	}
}
