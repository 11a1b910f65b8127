/*
 * Turns AndEngine touch events on the sprite into IButtonSprite calls; the listener must be set
 * before the sprite gets a touch. isInside tracks whether the current press has stayed on the
 * sprite since ACTION_DOWN: a move that leaves the sprite clears it, and coming back does not set
 * it again. onClick fires on ACTION_UP only when the press never left and the finger lifts inside.
 * Every event is consumed.
 */
package com.allelix.gridframe.gridcollage.base;

import com.allelix.gridframe.gridcollage.myinterface.IButtonSprite;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sprite touch area reporting down, move, move-out, up and click (down then up inside) to its
 * IButtonSprite.
 */
public class BaseButton extends Sprite {
	IButtonSprite mIButtonSprite;
	boolean isInside = false;

	public BaseButton(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
	}

	public void setmIButtonSprite(IButtonSprite mIButtonSprite) {
		this.mIButtonSprite = mIButtonSprite;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		boolean inside = contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		if (pSceneTouchEvent.isActionDown()) {
			isInside = true;
			mIButtonSprite.onDown(this);
		} else if (pSceneTouchEvent.isActionMove()) {
			if (isInside && !inside) {
				isInside = false;
				mIButtonSprite.onMoveOut(this);
			} else {
				mIButtonSprite.onMove(this);
			}
		} else if (pSceneTouchEvent.isActionUp()) {
			mIButtonSprite.onUp(this);
			if (isInside && inside) {
				mIButtonSprite.onClick(this);
			}
			isInside = false;
		}
		return true;
	}
}
