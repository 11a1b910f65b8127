/*
 * A sprite placed in the editing scene that keeps its source bitmap, a type and id, and the
 * texture atlas and region it was drawn from. On attach it plays an entry animation. unload
 * releases its atlas so the texture memory can be freed once the item is removed.
 */
package com.allelix.gridframe.gridcollage;

import android.graphics.Bitmap;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ItemEditor extends Sprite {

	public String type = "";
	public String id="";
	MainGame mMainGame;
	public Bitmap mBitmap;
	/**
	 * This may be null; unload checks for that before unloading.
	 */
	BitmapTextureAtlas mBitmapTextureAtlasn;
	ITextureRegion mITextureRegion;

	/**
	 * Position and region go to Sprite; the atlas is kept only so unload can release it.
	 */
	public ItemEditor(MainGame mMainGame, Bitmap mBitmap, String type,
			String id, float pX, float pY,
			BitmapTextureAtlas mBitmapTextureAtlasn,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.mMainGame = mMainGame;
		this.mBitmap = mBitmap;
		this.type = type;
		this.id = id;
		this.mBitmapTextureAtlasn = mBitmapTextureAtlasn;
		mITextureRegion = pTextureRegion;
	}

	/**
	 * Alpha 0 to 1 over 1 s runs in parallel with a scale of 0.7 to 1.3 in 0.5 s, then 1.3 to 1.0
	 * in 0.5 s. Both end together at 1 s, at full size and full opacity.
	 */
	@Override
	public void onAttached() {
		super.onAttached();

		// fade in while scaling up past full size and back
		AlphaModifier mAlphaModifier = new AlphaModifier(1.0f, 0.0f, 1.0f);
		ScaleModifier mScaleModifier1 = new ScaleModifier(0.5f, 0.7f, 1.3f);
		ScaleModifier mScaleModifier2 = new ScaleModifier(0.5f, 1.3f, 1.0f);

		SequenceEntityModifier mEntityModifier = new SequenceEntityModifier(
				mScaleModifier1, mScaleModifier2);

		ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(
				mAlphaModifier, mEntityModifier);
		registerEntityModifier(mParallelEntityModifier);

	}

	
	/**
	 * Unloads the atlas when one was given and clears the region reference; the sprite and mBitmap
	 * are not touched here.
	 */
	public void unload(){
		
		if(mBitmapTextureAtlasn!=null){
			mBitmapTextureAtlasn.unload();
		}
		mITextureRegion=null;
	}
	
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public BitmapTextureAtlas getmBitmapTextureAtlasn() {
		return mBitmapTextureAtlasn;
	}

	public void setmBitmapTextureAtlasn(
			BitmapTextureAtlas mBitmapTextureAtlasn) {
		this.mBitmapTextureAtlasn = mBitmapTextureAtlasn;
	}

	public ITextureRegion getmITextureRegion() {
		return mITextureRegion;
	}

	public void setmITextureRegion(ITextureRegion mITextureRegion) {
		this.mITextureRegion = mITextureRegion;
	}

	public Bitmap getmBitmap() {
		return mBitmap;
	}

	public void setmBitmap(Bitmap mBitmap) {
		this.mBitmap = mBitmap;
	}

	public MainGame getmMainGame() {
		return mMainGame;
	}

	public void setmMainGame(MainGame mMainGame) {
		this.mMainGame = mMainGame;
	}

}
