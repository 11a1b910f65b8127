// Stand-in for AndEngine's RotationModifier: sets the end rotation when run.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends EntityModifier {
	private final float mToRotation;

	public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
		this(pDuration, pFromRotation, pToRotation, null);
	}

	/**
	 * From-rotation is dropped, while AndEngine rotates from it to the end.
	 */
	public RotationModifier(float pDuration, float pFromRotation, float pToRotation, IEntityModifierListener pListener) {
		super(pDuration, pListener);
		mToRotation = pToRotation;
	}

	@Override
	protected void onEnd(IEntity pItem) {
		pItem.setRotation(mToRotation);
	}
}
