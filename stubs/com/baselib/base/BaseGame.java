// Stand-in for the maker's com.baselib BaseGame, the engine activity base: runs the engine lifecycle
// (see GUIDE.md), threads helpers, textures opened from the app's assets at gfx/ + folder + file as
// the engine does (a missing file fails), and ad calls that never load anything (showOfferwall leaves).
package com.baselib.base;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.baselib.myinterface.IClose;
import com.baselib.myinterface.IDoBackGround;
import com.baselib.myinterface.IHandler;
import com.google.android.gms.ads.AdListener;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;

public abstract class BaseGame extends Activity {
	public Engine mEngine;
	public Camera mCamera;
	public HUD mHud;
	public EngineOptions mEngineOptions;
	public RenderSurfaceView mRenderSurfaceView;
	public Scene mainScene;
	public VertexBufferObjectManager mVertexBufferObjectManager;
	public boolean isMultiTouch;
	boolean isAdmob, isMobilecore, isCreated;

	public abstract EngineOptions onCreateEngineOptions();

	public abstract void createResources();

	public abstract void createScene();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngineOptions = onCreateEngineOptions();
		mEngine = new Engine(mEngineOptions);
		mVertexBufferObjectManager = mEngine.getVertexBufferObjectManager();
		onSetContentView();
	}

	protected void onSetContentView() {
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);
		setContentView(mRenderSurfaceView, createSurfaceViewLayoutParams());
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!isCreated) {
			isCreated = true;
			createResources();
			mainScene = new Scene();
			mEngine.setScene(mainScene);
			createScene();
		}
	}

	protected FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
		return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
	}

	public Engine getEngine() {
		return mEngine;
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return mEngine.getFontManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public void setAdmob(boolean isAdmob) {
		this.isAdmob = isAdmob;
	}

	public boolean isAdmob() {
		return isAdmob;
	}

	public void setMobilecore(boolean isMobilecore) {
		this.isMobilecore = isMobilecore;
	}

	public void setMultiTouch(boolean isMultiTouch) {
		this.isMultiTouch = isMultiTouch;
	}

	public void handlerDoWork(final IHandler mIHandler) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mIHandler.doWork();
			}
		});
	}

	public void doBackGround(final IDoBackGround mIDoBackGround) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				mIDoBackGround.onDoBackGround(false);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mIDoBackGround.onComplelted();
					}
				});
			}
		}).start();
	}

	public void runOnUpdateThread(Runnable mRunnable) {
		mEngine.runOnUpdateThread(mRunnable);
	}

	public ITextureRegion loadTextureRegion(String folder, String fileName, int pWidth, int pHeight, ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas) {
		BitmapFactory.Options mOptions = new BitmapFactory.Options();
		mOptions.inJustDecodeBounds = true;
		try (InputStream in = getAssets().open("gfx/" + folder + fileName)) {
			BitmapFactory.decodeStream(in, null, mOptions);
		} catch (IOException e) {
			throw new IllegalArgumentException("gfx/" + folder + fileName, e);
		}
		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), pWidth, pHeight, TextureOptions.BILINEAR);
		mListBitmapTextureAtlas.add(mBitmapTextureAtlas);
		mBitmapTextureAtlas.load();
		return new TextureRegion(mBitmapTextureAtlas, 0, 0, mOptions.outWidth, mOptions.outHeight);
	}

	public void removeEntity(IEntity mEntity) {
		mEntity.detachSelf();
	}

	public void removeEntity(IEntity mEntity, IClose mIClose) {
		mEntity.detachSelf();
		mIClose.onClose();
	}

	public void showStickeeHandler(int timeDelay) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				showStickee();
			}
		}, timeDelay);
	}

	public void showStickee() {
	}

	public void showOfferwall() {
		finish();
	}

	public void showOfferwallNotFinish() {
	}

	public void showOfferwallNotFinish(int count) {
	}

	public void addAdmob(int layoutId, View root, AdListener mAdListener, String key) {
		mAdListener.onAdFailedToLoad(0);
	}

	public void addAdmob(String key, int gravity) {
	}

	public void showAdmobFullScreenWhenIsLoad(String key) {
	}
}
