/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveYModifier extends EntityModifier {
	private final float fromY, toY;

	public MoveYModifier(float duration, float fromY, float toY) {
		this(duration, fromY, toY, null);
	}

	public MoveYModifier(float duration, float fromY, float toY, IEntityModifierListener listener) {
		super(duration, listener);
		this.fromY = fromY;
		this.toY = toY;
	}

	@Override
	protected void apply(IEntity item, float fraction) {
		item.setY(between(fromY, toY, fraction));
	}
}
