/*
 * Owns the free layers: addItemEditor turns a bitmap into a texture and an ItemEditor, attaches
 * it, adds it to mListItemEditor and selects it, and deleteItemEditor undoes that and frees the
 * texture. The selection is mSpriteSelectEditor, shown by the translucent mRectangleH attached to
 * the item and kept in step with the tools bar that MainGame shows or hides. Layer order comes
 * from the list fragment's rows via sortZindex, and the same z-indexes decide which item a touch
 * picks. Tool-bar buttons arrive here as IOnClickBtnToolsSprite calls and open MainGame dialogs.
 */
package com.allelix.gridframe.gridcollage.components;

import android.graphics.Bitmap;

import com.allelix.gridframe.gridcollage.Constant;
import com.allelix.gridframe.gridcollage.ItemEditor;
import com.allelix.gridframe.gridcollage.ItemLayerListView;
import com.allelix.gridframe.gridcollage.MainGame;

import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

/**
 * The editor area holding the free layers (stickers, text, photos, a frame). A touch selects the
 * top layer under the finger and a drag moves it; mRectangleH marks the selected item.
 */
public class RectangleEditor extends RectangleBase implements
		RectangleToolsSprite.IOnClickBtnToolsSprite {

	/**
	 * Translucent white highlight; it has a parent only while an item is selected.
	 */
	public Rectangle mRectangleH;
	ItemEditor mSpriteSelectEditor;
	ArrayList<ItemEditor> mListItemEditor = new ArrayList<ItemEditor>();
	/**
	 * Set on ACTION_DOWN when an item was hit; moves drag only while it is true.
	 */
	boolean isDrag = false;
	float mLastX, mLastY;

	public RectangleEditor(MainGame mMainGame, Scene mScene, float pX,
			float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(mMainGame, mScene, pX, pY, pWidth, pHeight,
				pVertexBufferObjectManager);
		setColor(Color.TRANSPARENT);
		mRectangleH = new Rectangle(0, 0, 0, 0, pVertexBufferObjectManager);
		mRectangleH.setColor(1, 1, 1, 0.3f);
	}

	@Override
	public void loadResource() {
	}

	// the frame is attached to the item, so it follows it
	public void setmSpriteSelectEditor(ItemEditor mSpriteSelectEditor) {
		this.mSpriteSelectEditor = mSpriteSelectEditor;
		// Detaching first keeps the highlight on one parent at most when the selection moves from
		// one item to another.
		mRectangleH.detachSelf();
		if (mSpriteSelectEditor != null) {
			// Sized at selection time, so it matches the item's size at that moment.
			mRectangleH.setSize(mSpriteSelectEditor.getWidth(),
					mSpriteSelectEditor.getHeight());
			mSpriteSelectEditor.attachChild(mRectangleH);
		}
	}

	public ItemEditor getmSpriteSelectEditor() {
		return mSpriteSelectEditor;
	}

	public ArrayList<ItemEditor> getmListItemEditor() {
		return mListItemEditor;
	}

	/**
	 * Linear search by id; null when none matches.
	 */
	ItemEditor findItem(String id) {
		for (ItemEditor mItem : mListItemEditor) {
			if (mItem.getId().equals(id)) {
				return mItem;
			}
		}
		return null;
	}

	public void findItemSelect(String id) {
		setmSpriteSelectEditor(findItem(id));
	}

	/**
	 * First item of frame type in the list, or null.
	 */
	public ItemEditor findItemEditorFrame() {
		for (ItemEditor mItem : mListItemEditor) {
			if (mItem.getType().equals(Constant.TYPE_FRAME)) {
				return mItem;
			}
		}
		return null;
	}

	public void addItemEditor(final Bitmap pBitmap, String type, String id) {
		int pW = pBitmap.getWidth(), pH = pBitmap.getHeight();
		// A texture exactly the bitmap's size, loaded before the item that draws it is built.
		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(
				mMainGame.getTextureManager(), pW, pH,
				BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		ITextureRegion mITextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromSource(mBitmapTextureAtlas,
						mMainGame.getAtlasBitmap(pW, pH, pBitmap), 0, 0);
		mBitmapTextureAtlas.load();
		// a frame sits at the top of the area, where the capture starts; others are centred
		float pY = type.equals(Constant.TYPE_FRAME) ? 0 : (getHeight() - pH) / 2;
		ItemEditor mItem = new ItemEditor(mMainGame, pBitmap, type, id,
				(getWidth() - pW) / 2, pY, mBitmapTextureAtlas,
				mITextureRegion, mVertexBufferObjectManager);
		attachChild(mItem);
		mListItemEditor.add(mItem);
		// A new layer becomes the selection at once.
		setmSpriteSelectEditor(mItem);
		mMainGame.resetF(pBitmap, type);
	}

	// the list's first row is the top layer
	public void sortZindex(ArrayList<ItemLayerListView> mListItemLayer) {
		int size = mListItemLayer.size();
		for (int i = 0; i < size; i++) {
			// The first row gets the highest value, so three rows get 3, 2 and 1; sortChildren
			// then applies that drawing order.
			findItem(mListItemLayer.get(i).getId()).setZIndex(size - i);
		}
		sortChildren();
	}

	public void deleteItemEditor(String id) {
		ItemEditor mItem = findItem(id);
		// Detach and unload come before removal from the list, and the tools bar is hidden only
		// when the deleted item was the selection.
		mItem.detachSelf();
		mItem.unload();
		mListItemEditor.remove(mItem);
		if (mItem == mSpriteSelectEditor) {
			setmSpriteSelectEditor(null);
			mMainGame.getmRectangleToolsSprite().hideRectang();
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		float pX = pSceneTouchEvent.getX(), pY = pSceneTouchEvent.getY();
		if (pSceneTouchEvent.isActionDown()) {
			ItemEditor mHit = null;
			// Picks the item under the finger with the highest z-index; on a tie the later one in
			// the list wins because of >=.
			for (ItemEditor mItem : mListItemEditor) {
				if (mItem.contains(pX, pY)
						&& (mHit == null || mItem.getZIndex() >= mHit.getZIndex())) {
					mHit = mItem;
				}
			}
			// Nothing is picked while the editor is hidden, and a miss leaves the current
			// selection unchanged.
			isDrag = mHit != null && isVisible();
			if (isDrag) {
				setmSpriteSelectEditor(mHit);
				mMainGame.getmRectangleToolsSprite().showRectang();
			}
		} else if (pSceneTouchEvent.isActionMove() && isDrag) {
			// Moves by the change since the previous event; no bounds are applied.
			mSpriteSelectEditor.setPosition(mSpriteSelectEditor.getX() + pX - mLastX,
					mSpriteSelectEditor.getY() + pY - mLastY);
		}
		mLastX = pX;
		mLastY = pY;
		// Returning false on a miss leaves the touch for other touch areas.
		return isDrag;
	}

	@Override
	public void onClickEffect() {
		mMainGame.showDialogEffects();
	}

	@Override
	public void onClickCrop() {
		mMainGame.showDialogCropItem();
	}

	@Override
	public void onClickClose() {
		// Close clears the selection and hides the bar; the layers stay as they are.
		setmSpriteSelectEditor(null);
		mMainGame.getmRectangleToolsSprite().hideRectang();
	}
}
