/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.util.modifier;

public interface IModifier<T> {
	void addModifierListener(IModifierListener<T> listener);

	/**
	 * Advances the modifier on the item and returns the seconds it used.
	 */
	float onUpdate(float seconds, T item);

	boolean isFinished();

	void reset();

	public interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> modifier, T item);

		void onModifierFinished(IModifier<T> modifier, T item);
	}
}
