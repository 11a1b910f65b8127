// Stand-in for AndEngine's IModifier: a modifier runs to its end in one onUpdate call.
package org.andengine.util.modifier;

public interface IModifier<T> {
	float getDuration();

	float onUpdate(float pSecondsElapsed, T pItem);

	public static class DeepCopyNotSupportedException extends RuntimeException {
		private static final long serialVersionUID = 1L;
	}
}
