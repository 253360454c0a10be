/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Runs its modifiers one after another; time left over when one ends goes to the next.
 */
public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] modifiers;
	private int current;

	public SequenceEntityModifier(IEntityModifier... modifiers) {
		this(null, modifiers);
	}

	public SequenceEntityModifier(IEntityModifierListener listener, IEntityModifier... modifiers) {
		super(0, listener);
		this.modifiers = modifiers;
	}

	@Override
	public void reset() {
		super.reset();
		current = 0;
		for (IEntityModifier modifier : modifiers) {
			modifier.reset();
		}
	}

	@Override
	protected float step(float seconds, IEntity item) {
		float used = 0;
		while (current < modifiers.length) {
			used += modifiers[current].onUpdate(seconds - used, item);
			if (!modifiers[current].isFinished()) {
				return used;
			}
			current++;
		}
		finish(item);
		return used;
	}
}
