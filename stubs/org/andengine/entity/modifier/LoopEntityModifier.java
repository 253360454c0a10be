/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Runs its modifier again each time it ends, forever.
 */
public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier modifier;

	public LoopEntityModifier(IEntityModifier modifier) {
		super(0, null);
		this.modifier = modifier;
	}

	@Override
	public void reset() {
		super.reset();
		modifier.reset();
	}

	@Override
	protected float step(float seconds, IEntity item) {
		float used = 0;
		while (used < seconds) {
			float round = modifier.onUpdate(seconds - used, item);
			if (modifier.isFinished()) {
				modifier.reset();
			}
			if (round <= 0) {
				break;
			}
			used += round;
		}
		return seconds;
	}
}
