/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Runs its modifiers together; it finishes with the longest.
 */
public class ParallelEntityModifier extends EntityModifier {
	private final IEntityModifier[] modifiers;

	public ParallelEntityModifier(IEntityModifier... modifiers) {
		this(null, modifiers);
	}

	public ParallelEntityModifier(IEntityModifierListener listener, IEntityModifier... modifiers) {
		super(0, listener);
		this.modifiers = modifiers;
	}

	@Override
	public void reset() {
		super.reset();
		for (IEntityModifier modifier : modifiers) {
			modifier.reset();
		}
	}

	@Override
	protected float step(float seconds, IEntity item) {
		float used = 0;
		boolean allFinished = true;
		for (IEntityModifier modifier : modifiers) {
			used = Math.max(used, modifier.onUpdate(seconds, item));
			allFinished &= modifier.isFinished();
		}
		if (allFinished) {
			finish(item);
		}
		return used;
	}
}
