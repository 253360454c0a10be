/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.entity.modifier;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;

/**
 * A modifier over a span of time: started fires at its first update, finished once when its time is
 * up, and in between apply sets the value for the fraction of time gone, ending exactly at 1.
 */
public abstract class EntityModifier implements IEntityModifier {
	private final List<IModifierListener<IEntity>> listeners = new ArrayList<IModifierListener<IEntity>>();
	private final float duration;
	private float elapsed;
	private boolean started, finished;

	protected EntityModifier(float duration, IEntityModifierListener listener) {
		this.duration = duration;
		if (listener != null) {
			listeners.add(listener);
		}
	}

	public void addModifierListener(IModifierListener<IEntity> listener) {
		listeners.add(listener);
	}

	public boolean isFinished() {
		return finished;
	}

	public void reset() {
		elapsed = 0;
		started = false;
		finished = false;
	}

	public float onUpdate(float seconds, IEntity item) {
		if (finished) {
			return 0;
		}
		if (!started) {
			started = true;
			for (IModifierListener<IEntity> listener : new ArrayList<IModifierListener<IEntity>>(listeners)) {
				listener.onModifierStarted(this, item);
			}
		}
		return step(seconds, item);
	}

	protected float step(float seconds, IEntity item) {
		float used = Math.min(seconds, duration - elapsed);
		elapsed = used == duration - elapsed ? duration : elapsed + used;
		apply(item, elapsed == duration ? 1 : elapsed / duration);
		if (elapsed == duration) {
			finish(item);
		}
		return used;
	}

	protected void apply(IEntity item, float fraction) {
	}

	protected void finish(IEntity item) {
		finished = true;
		for (IModifierListener<IEntity> listener : new ArrayList<IModifierListener<IEntity>>(listeners)) {
			listener.onModifierFinished(this, item);
		}
	}

	protected static float between(float from, float to, float fraction) {
		return fraction == 1 ? to : from + (to - from) * fraction;
	}
}
