/*
 * Base for rectangular toolbar bands: it keeps the game, scene and vertex buffer manager for
 * subclasses, plus a list of atlases that their texture loads are given, and leaves loadResource
 * for each subclass to define.
 */
package com.allelix.gridframe.gridcollage.components;

import com.allelix.gridframe.gridcollage.MainGame;
import com.allelix.gridframe.gridcollage.base.BaseButton;
import com.allelix.gridframe.gridcollage.myinterface.IButtonSprite;

import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class RectangleBase extends Rectangle {
	public MainGame mMainGame;
	public Scene mScene;
	public VertexBufferObjectManager mVertexBufferObjectManager;
	/**
	 * Handed to each loadTextureRegion call made for this band, both in addButton and in
	 * RectangleBottom.
	 */
	public ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;

	public RectangleBase(MainGame mMainGame, Scene mScene, float pX, float pY,
			float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		this.mMainGame = mMainGame;
		this.mScene = mScene;
		this.mVertexBufferObjectManager = pVertexBufferObjectManager;
		mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
	}

	public abstract void loadResource();

	// a square icon button of side pSize, centred at pCenterX in this band
	BaseButton addButton(String file, float pCenterX, float pSize,
			IButtonSprite mIButtonSprite) {
		// The left edge is the centre minus half the side, and the top centres it vertically;
		// pSize 80 at pCenterX 150 in a band 120 high gives x 110, y 20. The icon is loaded at
		// 100×100 and scaled to pSize. Unlike the buttons in RectangleBottom, this one is not
		// registered as a scene touch area.
		BaseButton mButton = new BaseButton(pCenterX - pSize / 2,
				getHeight() / 2 - pSize / 2, pSize, pSize,
				mMainGame.loadTextureRegion("icon_tools/", file, 100, 100,
						mListBitmapTextureAtlas), mVertexBufferObjectManager);
		mButton.setmIButtonSprite(mIButtonSprite);
		attachChild(mButton);
		return mButton;
	}
}
