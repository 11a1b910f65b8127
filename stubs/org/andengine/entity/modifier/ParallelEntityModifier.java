// Stand-in for AndEngine's ParallelEntityModifier: runs its modifiers to their ends (in the given order).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;

	public ParallelEntityModifier(IEntityModifier... pModifiers) {
		this(null, pModifiers);
	}

	public ParallelEntityModifier(IEntityModifierListener pListener, IEntityModifier... pModifiers) {
		super(max(pModifiers), pListener);
		mModifiers = pModifiers;
	}

	private static float max(IEntityModifier[] pModifiers) {
		float duration = 0;
		for (IEntityModifier m : pModifiers) {
			duration = Math.max(duration, m.getDuration());
		}
		return duration;
	}

	/**
	 * Each child finishes before the next starts, while AndEngine steps them together each frame.
	 */
	@Override
	protected void onEnd(IEntity pItem) {
		for (IEntityModifier m : mModifiers) {
			m.onUpdate(m.getDuration(), pItem);
		}
	}
}
