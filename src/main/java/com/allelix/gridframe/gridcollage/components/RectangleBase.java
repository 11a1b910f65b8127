package com.allelix.gridframe.gridcollage.components;

import com.allelix.gridframe.gridcollage.MainGame;

import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Base for the screen bands: it keeps the game, scene and buffer manager, and subclasses load
 * their textures in loadResource.
 */
public abstract class RectangleBase extends Rectangle {
	public MainGame mMainGame;
	public Scene mScene;
	public VertexBufferObjectManager mVertexBufferObjectManager;
	/**
	 * Subclasses pass this list to texture loading, so every atlas this band creates is collected
	 * in one place.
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
}
