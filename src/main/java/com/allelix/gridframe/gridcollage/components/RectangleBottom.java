/*
 * Builds the bottom toolbar: when attached to its parent it loads seven 100×100 icon regions and
 * lays six of them out as buttons centred in equal slots across its width. Each of those buttons
 * is registered with the scene for touches and reports back to this object, whose onClick maps the
 * pressed button to a MainGame action. The layout reads the loaded regions, so loading has to run
 * first, as onAttached does.
 */
package com.allelix.gridframe.gridcollage.components;

import com.allelix.gridframe.gridcollage.Constant;
import com.allelix.gridframe.gridcollage.MainGame;
import com.allelix.gridframe.gridcollage.base.BaseButton;
import com.allelix.gridframe.gridcollage.myinterface.IButtonSprite;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class RectangleBottom extends RectangleBase implements
		IButtonSprite {

	BaseButton btnSelectFrame, btnSelectEmotion, btnSelectPaint, btnSelectHat,
			btnSelectText, btnSelectCamera, btnSelectBackground;
	ITextureRegion mbtnSelectFrameTTR, mbtnSelectEmotionTTR, mbtnSelectPaintTTR,
			mbtnSelectHatTTR, mbtnSelectTextTTR, mbtnSelectCameraTTR, mbtnSelectBackgroundTTR;

	public RectangleBottom(MainGame mMainGame, Scene mScene, float pX,
			float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(mMainGame, mScene, pX, pY, pWidth, pHeight,
				pVertexBufferObjectManager);
		// 0–255 channel values scaled to the 0–1 floats that setColor expects.
		float R = 16 / 255f;
		float G = 27 / 255f;
		float B = 29 / 255f;
		setColor(R, G, B);
	}

	/**
	 * Every icon goes into the shared atlas list at 100×100, whatever size it is later drawn at.
	 */
	public void loadResource() {
		mbtnSelectFrameTTR = mMainGame.loadTextureRegion("icon_tools/",
				"btnSelectFrame.png", 100, 100, mListBitmapTextureAtlas);
		mbtnSelectEmotionTTR = mMainGame.loadTextureRegion("icon_tools/",
				"btnEmotion.png", 100, 100, mListBitmapTextureAtlas);
		mbtnSelectPaintTTR = mMainGame.loadTextureRegion("icon_tools/",
				"btnPaint.png", 100, 100, mListBitmapTextureAtlas);
		mbtnSelectHatTTR = mMainGame.loadTextureRegion("icon_tools/",
				"btnHat.png", 100, 100, mListBitmapTextureAtlas);
		mbtnSelectTextTTR = mMainGame.loadTextureRegion("icon_tools/",
				"btnText.png", 100, 100, mListBitmapTextureAtlas);
		mbtnSelectCameraTTR = mMainGame.loadTextureRegion("icon_tools/",
				"btnCamera.png", 100, 100, mListBitmapTextureAtlas);
		mbtnSelectBackgroundTTR = mMainGame.loadTextureRegion("icon_tools/",
				"btnBackground.png", 100, 100, mListBitmapTextureAtlas);

	}

	@Override
	public void onAttached() {
		// The layout reads mbtnSelectFrameTTR, so loadResource must run before it or the size
		// calculation meets a null region.
		super.onAttached();
		loadResource();
		iniRectangleToolsBottom();

	}

	public void iniRectangleToolsBottom() {
		// Six equal slots; a 720-wide band gives slots of 120.
		float pWidth = getWidth() / 6f;
		float pWidthStart = pWidth;
		
		// Button height follows the frame icon's aspect ratio and is used for all six buttons.
		// With a 100×100 icon and 120-wide slots pHeight is 120; if the band is only 100 high, the
		// button shrinks to 100×100 so it fits, still centred in its slot.
		float pHeight = (mbtnSelectFrameTTR.getHeight() * pWidth / mbtnSelectFrameTTR.getWidth());
		if (pHeight > getHeight()) {
			pWidth = getHeight();
			pHeight = (mbtnSelectFrameTTR.getHeight() * pWidth / mbtnSelectFrameTTR.getWidth());
		}
		// Slot i is centred at i·slot − slot/2, and subtracting half the button width gives its
		// left edge: slot 120 and button 100 give 10 here, then 130, 250 and so on.
		float pX = 1f * pWidthStart - pWidthStart / 2 - pWidth / 2;
		float pY = getHeight() / 2 - pHeight / 2;

		btnSelectBackground = new BaseButton(pX, pY, pWidth, pHeight,
				mbtnSelectBackgroundTTR, mVertexBufferObjectManager);
		btnSelectBackground.setmIButtonSprite(this);
		// Registering lets the scene deliver touches to the button; attaching makes it draw and
		// position relative to this band.
		mScene.registerTouchArea(btnSelectBackground);
		attachChild(btnSelectBackground);
		
		pX = 2f * pWidthStart - pWidthStart / 2 - pWidth / 2;
		btnSelectFrame = new BaseButton(pX, pY, pWidth, pHeight,
				mbtnSelectFrameTTR, mVertexBufferObjectManager);
		btnSelectFrame.setmIButtonSprite(this);
		mScene.registerTouchArea(btnSelectFrame);
		attachChild(btnSelectFrame);
		
		pX = 3f * pWidthStart - pWidthStart / 2 - pWidth / 2;
		btnSelectPaint = new BaseButton(pX, pY, pWidth, pHeight,
				mbtnSelectPaintTTR, mVertexBufferObjectManager);
		btnSelectPaint.setmIButtonSprite(this);
		mScene.registerTouchArea(btnSelectPaint);
		attachChild(btnSelectPaint);
		
		pX = 4f * pWidthStart - pWidthStart / 2 - pWidth / 2;
		btnSelectHat = new BaseButton(pX, pY, pWidth, pHeight,
				mbtnSelectHatTTR, mVertexBufferObjectManager);
		btnSelectHat.setmIButtonSprite(this);
		mScene.registerTouchArea(btnSelectHat);
		attachChild(btnSelectHat);
		
		pX = 5f * pWidthStart - pWidthStart / 2 - pWidth / 2;
		btnSelectText = new BaseButton(pX, pY, pWidth, pHeight,
				mbtnSelectTextTTR, mVertexBufferObjectManager);
		btnSelectText.setmIButtonSprite(this);
		mScene.registerTouchArea(btnSelectText);
		attachChild(btnSelectText);
		
		
		pX = 6f * pWidthStart - pWidthStart / 2 - pWidth / 2;
		btnSelectCamera = new BaseButton(pX, pY, pWidth, pHeight,
				mbtnSelectCameraTTR, mVertexBufferObjectManager);
		btnSelectCamera.setmIButtonSprite(this);
		mScene.registerTouchArea(btnSelectCamera);
		attachChild(btnSelectCamera);

	}

	/**
	 * Press, release, move and move-out take no action; only clicks are handled.
	 */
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

	/**
	 * Matches the sprite by identity against the button fields, so an unmatched sprite does
	 * nothing. The paint, camera and text actions call unRegisterClip first. The result is null in
	 * every case.
	 */
	@Override
	public Sprite onClick(Sprite mSprite) {
		if (mSprite == btnSelectBackground) {
			mMainGame.showDialogChooseBackground();
		} else if (mSprite == btnSelectFrame) {
			mMainGame.nextSelectImage(Constant.TYPE_FRAME);
		} else if (mSprite == btnSelectEmotion) {
			mMainGame.createDialogChangeColorGridFrame();
		} else if (mSprite == btnSelectPaint) {
			mMainGame.unRegisterClip();
			mMainGame.getSticker();
		} else if (mSprite == btnSelectHat) {
			mMainGame.clickButtonOverlay();
		} else if (mSprite == btnSelectCamera) {
			mMainGame.unRegisterClip();
			mMainGame.showDialogChooseImage(false);
		}
		else if (mSprite == btnSelectText) {
			mMainGame.unRegisterClip();
			mMainGame.showDialogIbputText();
		}

		return null;
	}

	@Override
	public Sprite onMoveOut(Sprite mSprite) {
		return null;
	}

}
