/*
 * Builds three BaseButtons when attached and reports their clicks, matched by sprite identity, to
 * the IOnClickBtnToolsSprite listener, which must be set before a click arrives. Showing and
 * hiding change both visibility and the buttons' touch registration, so hidden buttons take no
 * touches; isShow reads the visibility back. Among the IButtonSprite callbacks only onClick acts.
 */
package com.allelix.gridframe.gridcollage.components;

import com.allelix.gridframe.gridcollage.MainGame;
import com.allelix.gridframe.gridcollage.base.BaseButton;
import com.allelix.gridframe.gridcollage.myinterface.IButtonSprite;
import com.baselib.myinterface.IClose;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Tools for the selected item, laid over the bottom toolbar and hidden at start: Effect, Crop
 * and Close in three equal slots.
 */
public class RectangleToolsSprite extends RectangleBase implements IButtonSprite {

	public interface IOnClickBtnToolsSprite {
		void onClickEffect();

		void onClickCrop();

		void onClickClose();
	}

	BaseButton btnEffect, btnCrop, btnClose;
	IOnClickBtnToolsSprite mOnClickBtnToolsSprite;

	public RectangleToolsSprite(MainGame mMainGame, Scene mScene, float pX,
			float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(mMainGame, mScene, pX, pY, pWidth, pHeight,
				pVertexBufferObjectManager);
		setColor(16 / 255f, 27 / 255f, 29 / 255f);
		setVisible(false);
	}

	@Override
	public void onAttached() {
		super.onAttached();
		// Buttons are created on attach, so showRectang and hideRectang need the bar attached
		// first.
		loadResource();
	}

	public void loadResource() {
		btnEffect = addButton("btnEffect.png", 0);
		btnCrop = addButton("btnCrop.png", 1);
		btnClose = addButton("btnClose.png", 2);
	}

	BaseButton addButton(String file, int slot) {
		// Each slot is a third of the width and the slot's midpoint is passed: width 720 gives
		// 120, 360 and 600, and the next value, min(width / 6, height), is 120 for a bar at least
		// 120 tall.
		float pSlot = getWidth() / 3f;
		return addButton(file, slot * pSlot + pSlot / 2,
				Math.min(getWidth() / 6f, getHeight()), this);
	}

	public void setmOnClickBtnToolsSprite(IOnClickBtnToolsSprite mOnClickBtnToolsSprite) {
		this.mOnClickBtnToolsSprite = mOnClickBtnToolsSprite;
	}

	// registered after the toolbar's buttons, so front to back they take the touch first
	void setShow(boolean isShow) {
		setVisible(isShow);
		for (BaseButton mButton : new BaseButton[] { btnEffect, btnCrop, btnClose }) {
			// Unregistering first means a repeated show does not register a button twice, and a
			// hide leaves none registered.
			mScene.unregisterTouchArea(mButton);
			if (isShow) {
				mScene.registerTouchArea(mButton);
			}
		}
	}

	public void showRectang() {
		setShow(true);
	}

	public void hideRectang() {
		setShow(false);
	}

	public boolean isShow() {
		return isVisible();
	}

	/**
	 * Hides the bar, then runs the callback.
	 */
	public void hideAllRectang(IClose mIClose) {
		hideRectang();
		mIClose.onClose();
	}

	@Override
	public Sprite onDown(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onUp(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onMove(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onClick(Sprite mSprite) {
		// Compared by reference to the three stored buttons; any other sprite is ignored.
		if (mSprite == btnEffect) {
			mOnClickBtnToolsSprite.onClickEffect();
		} else if (mSprite == btnCrop) {
			mOnClickBtnToolsSprite.onClickCrop();
		} else if (mSprite == btnClose) {
			mOnClickBtnToolsSprite.onClickClose();
		}
		return null;
	}

	@Override
	public Sprite onMoveOut(Sprite mSprite) {
		return null;
	}
}
