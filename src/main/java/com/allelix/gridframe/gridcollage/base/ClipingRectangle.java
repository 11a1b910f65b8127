/*
 * Places one grid cell in the scene: a grey Rectangle with an edit icon centred on it, registered
 * as a touch area, whose touches go to onTouchCell. create swaps in a new ItemEditor photo scaled
 * to cover the cell and centred, unloading the one before. onTouchCell marks this cell as selected
 * in MainGame and asks for an image when the cell is empty or tapped twice quickly. Otherwise it
 * hands the photo to the editor's selection and shows the tools, and on drag it slides the photo
 * within bounds that keep the cell covered.
 */
package com.allelix.gridframe.gridcollage.base;

import android.graphics.Bitmap;

import com.allelix.gridframe.gridcollage.Constant;
import com.allelix.gridframe.gridcollage.ItemEditor;
import com.allelix.gridframe.gridcollage.MainGame;
import com.baselib.myinterface.IClose;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * One cell of the grid: mRectangle is its touch area and holds the cell's photo, which always
 * covers the cell. Empty: a tap asks for a photo. Filled: a tap selects, a double tap changes the
 * photo, a drag moves it.
 */
public class ClipingRectangle extends Entity {
	public Rectangle mRectangle;
	MainGame mMainGame;
	ItemEditor mItem;
	int index;
	/**
	 * Time of the last ACTION_DOWN that counts toward a double tap; 0 means none.
	 */
	long mTimeDown = 0;
	/**
	 * Scene coordinates of the previous event, so each move applies only the change since then.
	 */
	float mLastX, mLastY;

	public ClipingRectangle(MainGame mMainGame, Scene mScene, float pX,
			float pY, float pWidth, float pHeight, Font mFont, int index,
			ITextureRegion mEditIcon,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		this.mMainGame = mMainGame;
		this.index = index;
		mRectangle = new Rectangle(0, 0, pWidth, pHeight,
				pVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				return onTouchCell(pSceneTouchEvent);
			}
		};
		mRectangle.setColor(0.8f, 0.8f, 0.8f);
		attachChild(mRectangle);
		mRectangle.attachChild(new Sprite(pWidth / 2 - mEditIcon.getWidth() / 2,
				pHeight / 2 - mEditIcon.getHeight() / 2, mEditIcon,
				pVertexBufferObjectManager));
		mScene.registerTouchArea(mRectangle);
	}

	public void create(Bitmap mBitmap, BitmapTextureAtlas mBitmapTextureAtlas,
			ITextureRegion mITextureRegion, IClose mIClose) {
		// The previous photo leaves the scene and unloads before the new one replaces it.
		if (mItem != null) {
			mItem.detachSelf();
			mItem.unload();
		}
		mItem = new ItemEditor(mMainGame, mBitmap, Constant.TYPE_CLIPING,
				"clip" + index, 0, 0, mBitmapTextureAtlas, mITextureRegion,
				mMainGame.mVertexBufferObjectManager);
		// scaled to cover the cell, centred
		float pW = mRectangle.getWidth(), pH = mRectangle.getHeight();
		// Example: a 200x100 cell and a 400x400 region give scale max(0.5, 0.25) = 0.5, a 200x200
		// photo placed at (0, -50), with the overflow split between top and bottom.
		float scale = Math.max(pW / mITextureRegion.getWidth(),
				pH / mITextureRegion.getHeight());
		mItem.setSize(mITextureRegion.getWidth() * scale,
				mITextureRegion.getHeight() * scale);
		mItem.setPosition((pW - mItem.getWidth()) / 2,
				(pH - mItem.getHeight()) / 2);
		mRectangle.attachChild(mItem);
		// The callback runs only after the new photo is attached.
		mIClose.onClose();
	}

	public ItemEditor getmItem() {
		return mItem;
	}

	boolean onTouchCell(TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionDown()) {
			mMainGame.mClipingRectangleSelect = this;
			long now = System.currentTimeMillis();
			if (mItem == null) {
				// the tools only act on the photo of the selected cell
				mMainGame.getmRectangleEditor().onClickClose();
			}
			// A down within 400 ms of the last counted one is a double tap; setting now to 0
			// stores 0 in mTimeDown, so the next tap starts over instead of chaining into another
			// double tap.
			if (mItem == null || now - mTimeDown < 400) {
				mMainGame.showDialogChooseImage(true);
				now = 0;
			} else {
				mMainGame.getmRectangleEditor().setmSpriteSelectEditor(mItem);
				mMainGame.getmRectangleToolsSprite().showRectang();
			}
			mTimeDown = now;
		} else if (pSceneTouchEvent.isActionMove() && mItem != null) {
			// the photo keeps covering the cell
			float pX = mItem.getX() + pSceneTouchEvent.getX() - mLastX;
			float pY = mItem.getY() + pSceneTouchEvent.getY() - mLastY;
			// Clamps x to the range from cell width minus photo width up to 0: a 200-wide cell and
			// a 300-wide photo allow x from -100 to 0, so the photo's edges stay outside the cell.
			mItem.setPosition(
					Math.min(0, Math.max(mRectangle.getWidth() - mItem.getWidth(), pX)),
					Math.min(0, Math.max(mRectangle.getHeight() - mItem.getHeight(), pY)));
		}
		// Updated on every event, down included, so the first move measures from the press point.
		mLastX = pSceneTouchEvent.getX();
		mLastY = pSceneTouchEvent.getY();
		return true;
	}
}
