/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveXModifier extends EntityModifier {
	private final float fromX, toX;

	public MoveXModifier(float duration, float fromX, float toX) {
		this(duration, fromX, toX, null);
	}

	public MoveXModifier(float duration, float fromX, float toX, IEntityModifierListener listener) {
		super(duration, listener);
		this.fromX = fromX;
		this.toX = toX;
	}

	@Override
	protected void apply(IEntity item, float fraction) {
		item.setX(between(fromX, toX, fraction));
	}
}
