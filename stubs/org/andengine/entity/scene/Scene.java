/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * A touch is offered to each touch area whose scaled bounds hold it, oldest registered first (newest
 * first after setOnAreaTouchTraversalFrontToBack), until one's onAreaTouched returns true.
 */
public class Scene extends Entity {
	private final List<Sprite> touchAreas = new ArrayList<Sprite>();
	private boolean frontToBack;

	public void registerTouchArea(Sprite touchArea) {
		touchAreas.add(touchArea);
	}

	public boolean unregisterTouchArea(Sprite touchArea) {
		return touchAreas.remove(touchArea);
	}

	public void clearTouchAreas() {
		touchAreas.clear();
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		frontToBack = true;
	}

	public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean enabled) {
	}

	public boolean onSceneTouchEvent(TouchEvent event) {
		List<Sprite> areas = new ArrayList<Sprite>(touchAreas);
		if (frontToBack) {
			Collections.reverse(areas);
		}
		for (Sprite area : areas) {
			if (area.contains(event.getX(), event.getY())
					&& area.onAreaTouched(event, event.getX() - area.getX(), event.getY() - area.getY())) {
				return true;
			}
		}
		return false;
	}
}
