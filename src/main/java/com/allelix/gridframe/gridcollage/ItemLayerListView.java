/*
 * Holds a square thumbnail plus the type and id of a layer; the thumbnail is made by
 * center-cropping the given bitmap and scaling it to MainGame.PW on each side.
 */
package com.allelix.gridframe.gridcollage;

import android.graphics.Bitmap;

import gioi.developer.util.UtilLib;

public class ItemLayerListView {
	public Bitmap mBitmap = null;
	public String id = "";
	public String type = "";

	/**
	 * Leaves mBitmap null, so resizeBitmap must not be called until a bitmap is set.
	 */
	public ItemLayerListView() {
	}

	public ItemLayerListView(Bitmap mBitmap, String type, String id) {
		this.mBitmap = mBitmap;
		this.id = id;
		this.type = type;
		resizeBitmap();
	}

	// crops the bitmap to a centered square, then scales it to MainGame.PW
	public void resizeBitmap() {
		int x, y;
		// For 800x600 the offset is x = 100 and a 600x600 block is cut; a square input takes the
		// else branch with y = 0.
		if (mBitmap.getWidth() > mBitmap.getHeight()) {
			x = (mBitmap.getWidth() - mBitmap.getHeight()) / 2;
			mBitmap = Bitmap.createBitmap(mBitmap, x, 0, mBitmap.getHeight(),
					mBitmap.getHeight());
		} else {
			y = (mBitmap.getHeight() - mBitmap.getWidth()) / 2;
			mBitmap = Bitmap.createBitmap(mBitmap, 0, y, mBitmap.getWidth(),
					mBitmap.getWidth());
		}

		mBitmap = UtilLib.getResizedBitmap(mBitmap, MainGame.PW, MainGame.PW);
	}

	public Bitmap getmBitmap() {
		return mBitmap;
	}

	public void setmBitmap(Bitmap mBitmap) {
		this.mBitmap = mBitmap;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
