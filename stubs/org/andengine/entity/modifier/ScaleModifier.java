// Stand-in for AndEngine's ScaleModifier: sets the end scale when run.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier {
	private final float mToScale;

	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		this(pDuration, pFromScale, pToScale, null);
	}

	/**
	 * From-scale is dropped, while AndEngine scales from it.
	 */
	public ScaleModifier(float pDuration, float pFromScale, float pToScale, IEntityModifierListener pListener) {
		super(pDuration, pListener);
		mToScale = pToScale;
	}

	@Override
	protected void onEnd(IEntity pItem) {
		pItem.setScale(mToScale);
	}
}
