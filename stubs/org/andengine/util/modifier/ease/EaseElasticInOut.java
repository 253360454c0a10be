/* Stand-in for AndEngine (GLES2), written from this game's callers: it renders nothing and plays no sound. */
package org.andengine.util.modifier.ease;

/**
 * An elastic in-out curve: it swings about the start, then about the end, meeting at the middle.
 */
public class EaseElasticInOut implements IEaseFunction {
	private static final EaseElasticInOut INSTANCE = new EaseElasticInOut();
	private static final double PERIOD = 0.45;

	public static EaseElasticInOut getInstance() {
		return INSTANCE;
	}

	public float getPercentage(float secondsElapsed, float duration) {
		double t = 2 * secondsElapsed / duration - 1;
		if (t <= -1 || t >= 1) {
			return t <= -1 ? 0 : 1;
		}
		double wave = Math.sin((t - PERIOD / 4) * 2 * Math.PI / PERIOD);
		return (float) (t < 0 ? -0.5 * Math.pow(2, 10 * t) * wave : 0.5 * Math.pow(2, -10 * t) * wave + 1);
	}
}
