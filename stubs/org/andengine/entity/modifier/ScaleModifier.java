/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends EntityModifier {
	private final float fromX, toX, fromY, toY;
	private final IEaseFunction easeFunction;

	public ScaleModifier(float duration, float from, float to) {
		this(duration, from, to, null);
	}

	public ScaleModifier(float duration, float from, float to, IEntityModifierListener listener) {
		super(duration, listener);
		fromX = fromY = from;
		toX = toY = to;
		easeFunction = null;
	}

	public ScaleModifier(float duration, float fromX, float toX, float fromY, float toY, IEaseFunction easeFunction) {
		super(duration, null);
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
		this.easeFunction = easeFunction;
	}

	@Override
	protected void apply(IEntity item, float fraction) {
		// A null ease function uses the fraction unchanged, which matches AndEngine's default
		// linear easing.
		float eased = easeFunction == null ? fraction : easeFunction.getPercentage(fraction, 1);
		item.setScale(between(fromX, toX, eased), between(fromY, toY, eased));
	}
}
