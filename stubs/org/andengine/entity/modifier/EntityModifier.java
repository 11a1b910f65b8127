// Stand-in for AndEngine's EntityModifier: no frame loop, so onUpdate tells the listener it started,
// puts the entity in the end state at once, then tells it it finished.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
	private final float mDuration;
	private final IEntityModifierListener mListener;

	protected EntityModifier(float pDuration, IEntityModifierListener pListener) {
		mDuration = pDuration;
		mListener = pListener;
	}

	public float getDuration() {
		return mDuration;
	}

	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mListener != null) {
			mListener.onModifierStarted(this, pItem);
		}
		onEnd(pItem);
		if (mListener != null) {
			mListener.onModifierFinished(this, pItem);
		}
		return mDuration;
	}

	protected abstract void onEnd(IEntity pItem);
}
