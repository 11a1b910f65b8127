// Stand-in for AndEngine's AlphaModifier: sets the end alpha when run.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends EntityModifier {
	private final float mToAlpha;

	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
		this(pDuration, pFromAlpha, pToAlpha, null);
	}

	/**
	 * The from-alpha is dropped, while AndEngine fades from it.
	 */
	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha, IEntityModifierListener pListener) {
		super(pDuration, pListener);
		mToAlpha = pToAlpha;
	}

	@Override
	protected void onEnd(IEntity pItem) {
		pItem.setAlpha(mToAlpha);
	}
}
