// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers to their ends in order.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * An empty modifier list gives zero duration here; AndEngine throws IllegalArgumentException
 * instead.
 */
public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;

	public SequenceEntityModifier(IEntityModifier... pModifiers) {
		this(null, pModifiers);
	}

	public SequenceEntityModifier(IEntityModifierListener pListener, IEntityModifier... pModifiers) {
		super(sum(pModifiers), pListener);
		mModifiers = pModifiers;
	}

	private static float sum(IEntityModifier[] pModifiers) {
		float duration = 0;
		for (IEntityModifier m : pModifiers) {
			duration += m.getDuration();
		}
		return duration;
	}

	@Override
	protected void onEnd(IEntity pItem) {
		for (IEntityModifier m : mModifiers) {
			m.onUpdate(m.getDuration(), pItem);
		}
	}
}
