/*
 * Builds the five top-bar buttons on attach, registering each as a touch area at once, and
 * dispatches their clicks by sprite identity. The mode button is shown and touchable only in layer
 * mode: setSticker enters it, and a click on it clears the layer selection, calls
 * MainGame.registerClip and leaves it. Share and save both start a capture under a time-stamped
 * file name and differ only in the action string passed.
 */
package com.allelix.gridframe.gridcollage.components;

import com.allelix.gridframe.gridcollage.Config;
import com.allelix.gridframe.gridcollage.MainGame;
import com.allelix.gridframe.gridcollage.base.BaseButton;
import com.allelix.gridframe.gridcollage.myinterface.IButtonSprite;
import com.baselib.myinterface.IHandler;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Top bar, five equal slots: back, mode (shown only in layer mode; returns to cell mode), frame
 * colour, share, save.
 */
public class RectangleTop extends RectangleBase implements IButtonSprite {

	BaseButton btnBack, btnMode, btnColor, btnShare, btnSave;
	/**
	 * Must be set before the mode button is clicked.
	 */
	RectangleEditor mRectangleEditor;

	public RectangleTop(MainGame mMainGame, Scene mScene, Font mFont, float pX,
			float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(mMainGame, mScene, pX, pY, pWidth, pHeight,
				pVertexBufferObjectManager);
		setColor(16 / 255f, 27 / 255f, 29 / 255f);
	}

	@Override
	public void onAttached() {
		super.onAttached();
		loadResource();
	}

	public void loadResource() {
		btnBack = addButton("btnBack.png", 0);
		btnMode = addButton("btnMode.png", 1);
		btnColor = addButton("btnColor.png", 2);
		btnShare = addButton("btnShare.png", 3);
		btnSave = addButton("btnSave.png", 4);
		// Layer mode starts off, which hides and unregisters the mode button registered just
		// above.
		setMode(false);
	}

	BaseButton addButton(String file, int slot) {
		// Width 720 gives five 144-wide slots with midpoints 72, 216, 360, 504 and 648; the next
		// value is min(144, height).
		float pSlot = getWidth() / 5f;
		BaseButton mButton = addButton(file, slot * pSlot + pSlot / 2,
				Math.min(pSlot, getHeight()), this);
		mScene.registerTouchArea(mButton);
		return mButton;
	}

	public void setmRectangleEditor(RectangleEditor mRectangleEditor) {
		this.mRectangleEditor = mRectangleEditor;
	}

	public void setSticker() {
		setMode(true);
	}

	void setMode(boolean isLayer) {
		btnMode.setVisible(isLayer);
		// Unregistering first avoids a double registration when layer mode is entered twice.
		mScene.unregisterTouchArea(btnMode);
		if (isLayer) {
			mScene.registerTouchArea(btnMode);
		}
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
		if (mSprite == btnBack) {
			// onBackPressed is not called directly but passed as work to handlerDoWork.
			mMainGame.handlerDoWork(new IHandler() {

				@Override
				public void doWork() {
					mMainGame.onBackPressed();
				}
			});
		} else if (mSprite == btnMode) {
			mRectangleEditor.setmSpriteSelectEditor(null);
			mMainGame.registerClip();
			setMode(false);
		} else if (mSprite == btnColor) {
			mMainGame.createDialogChangeColorGridFrame();
		} else if (mSprite == btnShare) {
			// The name is NAME_PHOTO_SAVE, the current time in milliseconds and .png, so captures
			// in different milliseconds get different names.
			mMainGame.capture(Config.NAME_PHOTO_SAVE + System.currentTimeMillis()
					+ ".png", "SHARE", null, null);
		} else if (mSprite == btnSave) {
			mMainGame.capture(Config.NAME_PHOTO_SAVE + System.currentTimeMillis()
					+ ".png", "SAVE", null, null);
		}
		return null;
	}

	@Override
	public Sprite onMoveOut(Sprite mSprite) {
		return null;
	}
}
