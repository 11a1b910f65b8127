// Stand-in for AndEngine's MoveModifier: sets the end position when run.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveModifier extends EntityModifier {
	private final float mToX, mToY;

	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
		this(pDuration, pFromX, pToX, pFromY, pToY, null);
	}

	/**
	 * From-coordinates are dropped, while AndEngine moves from them to the end.
	 */
	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY, IEntityModifierListener pListener) {
		super(pDuration, pListener);
		mToX = pToX;
		mToY = pToY;
	}

	@Override
	protected void onEnd(IEntity pItem) {
		pItem.setPosition(mToX, mToY);
	}
}
