/*
 * Builds a start menu as an AndEngine activity. onCreate counts launches for an update check,
 * prepares storage directories and a temp download file, and schedules a repeating showStickee
 * call. onCreateEngineOptions records the screen size in ConfigScreen, createResources loads the
 * menu textures, and createScene lays out a background, a logo and five buttons scaled from a
 * 720-pixel-wide reference. The buttons share one touch pattern: a press shrinks and arms the
 * button, dragging near or past its edge disarms it, and a release fires only when it is still
 * armed. The shared isClickButton flag blocks the menu buttons once Start or Album opens another
 * screen, and onResume clears it.
 */
package com.allelix.gridframe.gridcollage;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;

import com.base.application.SharePref;
import com.baselib.base.BaseGame;
import com.baselib.myconfig.ConfigScreen;
import com.baselib.myinterface.IHandler;
import com.baselib.mylog.Log;
import com.allelix.gridframe.gridcollage.dialog.DialogAbout;

import gioi.developer.mylib.ShowDialogApp;
import gioi.developer.util.UtilLib;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.FileUtils;
import org.andengine.util.color.Color;

public class StartScene extends BaseGame {

	/**
	 * Texture regions filled by createResources; createScene reads their pixel sizes to scale each
	 * sprite, so they must be loaded before the scene is built.
	 */
	ITextureRegion btnStart;
	ITextureRegion btnMore;
	ITextureRegion btnAlbum;
	ITextureRegion btnRate;
	ITextureRegion btnSetting;
	ITextureRegion bg;
	ITextureRegion bg_info;
	ITextureRegion txtArt;

	/**
	 * Holds every atlas created in createResources so that unLoadResource can unload them all.
	 */
	ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;

	ShowDialogApp mShowDialogApp;

	/**
	 * Transparent full-screen root that holds every menu sprite, so removing it in unLoadResource
	 * clears the whole menu.
	 */
	Rectangle mRectangle;

	ProgressDialog mProgressDialog;
	
	/**
	 * Height in pixels kept free for the bottom banner, set in createScene from 50 dp.
	 */
	float PH_ADMOB = 0;
	public static int PW = 0;
	
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		setAdmob(true);
		setMobilecore(true);
		super.onCreate(pSavedInstanceState);
		
		// Periodically check for a newer app version
		SharePref mSharePref = new SharePref(this);
		// The default of 6 makes the first launch check at once and reset the count to 0. Later
		// launches raise it 1, 2, 3, 4, 5, and the launch that finds 5 checks again, so the check
		// runs on every sixth launch after the first.
		if (mSharePref.getInt("CheckUpdate", 6) >= 5) {
			handlerDoWork(new IHandler() {
				@Override
				public void doWork() {
					UtilLib.checkVersioncodeForUpdate(StartScene.this);
				}
			});
			mSharePref.set("CheckUpdate", 0);
		}else {
			mSharePref.set("CheckUpdate", mSharePref.getInt("CheckUpdate", 0) + 1);
		}

		mShowDialogApp = new ShowDialogApp(this);

		// Config.PATH_FILE_ROOT and PATH_FILE_TMP are static and shared, so the fallback below
		// changes the paths every later screen uses.
		File mFile = new File(Config.PATH_FILE_ROOT);
		if (!mFile.isDirectory()) {
			mFile.mkdirs();
		}
		
		File mFile_ = new File(Config.PATH_FILE_ROOT);
		if (mFile_.exists()) {
			File fp = new File(Config.PATH_FILE_TMP);
			if (!fp.isDirectory()) {
				fp.mkdirs();
			}
		} else {
			// When the root folder could not be created, both paths point to the app's own folder
			// on external storage, so root and temp become the same directory.
			Config.PATH_FILE_ROOT = FileUtils.getAbsolutePathOnExternalStorage(this, "");
			Config.PATH_FILE_TMP = FileUtils.getAbsolutePathOnExternalStorage(this, "");
			final File fp = new File(Config.PATH_FILE_ROOT);
			if (!fp.isDirectory()) {
				fp.mkdirs();
			}
		}

		// Creates an empty download target file up front if none exists; an IOException is only
		// logged.
		String pathNewFile = Config.PATH_FILE_TMP + Config.NAME_FILE_TMP_DOWNLOAD;

		final File f = new File(pathNewFile);
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// The first showStickee call comes after 30 seconds; see showStickeeHandler for the
		// repeats.
		showStickeeHandler(30*1000);
	}
	
	@Override
	protected void onSetContentView() {
		super.onSetContentView();
		// The banner is placed at the bottom, which is the strip PH_ADMOB keeps clear in
		// createScene.
		addAdmob(Config.keyAdmob, Gravity.BOTTOM);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		setMultiTouch(true);

		mHud = new HUD();

		WindowManager mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display mDisplay = mWindowManager.getDefaultDisplay();

		// The camera and resolution policy use the raw display size, so scene coordinates are
		// screen pixels. createScene depends on these ConfigScreen values, so this method must run
		// before it.
		ConfigScreen.SCREENHEIGHT = mDisplay.getHeight();
		ConfigScreen.SCREENWIDTH = mDisplay.getWidth();

		Log.e("", "ConfigScreen.SCREENWIDTH = " + ConfigScreen.SCREENWIDTH + " ConfigScreen.SCREENHEIGHT = " + ConfigScreen.SCREENHEIGHT);

		mCamera = new Camera(0, 0, ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT);
		ConfigScreen.mRatioResolutionPolicy = new RatioResolutionPolicy(ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT);
		ConfigScreen.mScreenOrientation = ScreenOrientation.PORTRAIT_FIXED;
		mEngineOptions = new EngineOptions(true, ConfigScreen.mScreenOrientation, ConfigScreen.mRatioResolutionPolicy, this.mCamera);
		mEngineOptions.getAudioOptions().setNeedsSound(true);
		mEngineOptions.getAudioOptions().setNeedsMusic(true);
		mEngineOptions.getTouchOptions().setNeedsMultiTouch(isMultiTouch);
		mEngineOptions.getRenderOptions().setDithering(true);
		mEngineOptions.getRenderOptions().setMultiSampling(true);
		Log.e("", "onCreateEngineOptions");
		return mEngineOptions;
	}

	@Override
	public void createScene() {
		isClickButton = false;
		// Binding on action-down keeps sending move and up events to the button that was pressed
		// even after the finger leaves it, which the edge checks in the handlers need.
		mainScene.setTouchAreaBindingOnActionDownEnabled(true);
		// Touch areas are tried from the topmost entity down.
		mainScene.setOnAreaTouchTraversalFrontToBack();

		mRectangle = new Rectangle(0, 0, ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT, getVertexBufferObjectManager());
		mRectangle.setColor(Color.TRANSPARENT);
		mainScene.attachChild(mRectangle);

		Sprite bg_SP = new Sprite(0, 0, bg, getVertexBufferObjectManager());
		bg_SP.setWidth(ConfigScreen.SCREENWIDTH);
		bg_SP.setHeight(ConfigScreen.SCREENHEIGHT);
		mRectangle.attachChild(bg_SP);
		
		// Sizes scale by screen width over the 720-pixel reference, and the height keeps the
		// texture's aspect ratio. On a 1080x1920 screen bg_info becomes 1080 wide and 1080*237/720
		// = 355.5 high.
		float width = (ConfigScreen.SCREENWIDTH * this.bg_info.getWidth() / 720);
		float height = (width * bg_info.getHeight()) / bg_info.getWidth();
		float pX = 0;
		float pY = 0f;

		Sprite bg_info_SP = new Sprite(pX, pY, width, height, bg_info, getVertexBufferObjectManager());
		mRectangle.attachChild(bg_info_SP);
		
		width = (ConfigScreen.SCREENWIDTH * this.txtArt.getWidth() / 720);
		height = (width * txtArt.getHeight()) / txtArt.getWidth();
		// Centres the logo inside bg_info. With 1080 px: width 482*1.5 = 723, height 225, so pX =
		// 540 - 361.5 = 178.5 and pY = 177.75 - 112.5 = 65.25.
		pX = (bg_info_SP.getWidth() /2 - width/2);
		pY = (bg_info_SP.getHeight() /2 - height/2);
		
		Sprite txtArt_SP = new Sprite(pX, pY, width, height, this.txtArt, getVertexBufferObjectManager());
		bg_info_SP.attachChild(txtArt_SP);

		width = (ConfigScreen.SCREENWIDTH * btnSetting.getWidth() / 720);
		height = (width * btnSetting.getHeight()) / btnSetting.getWidth();
		// Keeps a 5-pixel margin from the top-right corner; on a 1080-wide screen the 100.5-wide
		// button sits at x = 974.5.
		pX = ConfigScreen.SCREENWIDTH - width - 5;
		pY = 5;

		// Unlike the other buttons, this one ignores isClickButton and scales directly with
		// setScale instead of the timed animation.
		Sprite btnSetting_SP = new Sprite(pX, pY, width, height, btnSetting, getVertexBufferObjectManager()) {

			boolean isUp = true;

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(0.8f);
					isUp = true;
				} else if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1f);
					 if (isUp) {
						handlerDoWork(new IHandler() {
							 @Override
							 public void doWork() {
								DialogAbout mDialogAbout = new DialogAbout(StartScene.this);
								mDialogAbout.show();
							 }
						 });
					 }

				} else if (pSceneTouchEvent.isActionMove()) {
					// Releasing outside the button cancels the click
					if ((pTouchAreaLocalX < 1 || pTouchAreaLocalX > (this.getWidth() - 1)) || (pTouchAreaLocalY < 1 || pTouchAreaLocalY > (this.getHeight() - 1))) {
						this.setScale(1f);
						isUp = false;
					}
				} else {
					if (pSceneTouchEvent.isActionOutside()) {

					}
				}
				// Always consumes the event, so touches never pass through the settings button.
				return true;
			}
		};

		mainScene.registerTouchArea(btnSetting_SP);
		mRectangle.attachChild(btnSetting_SP);
		
		PH_ADMOB = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
		// Vertical space left after the banner and the header. At 1080x1920 with density 3, 1920 -
		// 150 - 355.5 = 1414.5.
		float height_padding = (ConfigScreen.SCREENHEIGHT - PH_ADMOB - bg_info_SP.getHeight());

		width = (ConfigScreen.SCREENWIDTH * btnStart.getWidth() / 720);
		height = (width * btnStart.getHeight()) / btnStart.getWidth();
		
		// The buttons sit half a button width in from each side. At 1080 px a button is 300x316.5,
		// so Start is at x = 150, y = 707.25 - 158.25 = 549, and Album is at x = 1080 - 150 - 300
		// = 630.
		pX  = width/2;
		pY  = (height_padding/2 - height/2);
		
		Sprite btnStart_SP = new Sprite(pX, pY, width, height, btnStart, getVertexBufferObjectManager()) {

			boolean isUp = true;

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// While another screen is opening, the handler returns false, so the event is not
				// consumed and the button does not react.
				if (!isClickButton) {
					if (pSceneTouchEvent.isActionDown()) {
						animation(this, 1f, 0.8f);
						isUp = true;
					} else if (pSceneTouchEvent.isActionUp()) {
						if (isUp) {
							// Set before the activity starts so that a second release cannot
							// launch it twice; onResume clears it.
							isClickButton = true;
							animation(this, 0.8f, 1.0f);
							nextSelectFrame();
						}

					} else if (pSceneTouchEvent.isActionMove()) {
						// Anything within 1 pixel of the edge counts as leaving the button. The
						// scale is restored only if the button was still armed, so the shrink is
						// undone just once.
						if ((pTouchAreaLocalX < 1 || pTouchAreaLocalX > (this.getWidth() - 1)) || (pTouchAreaLocalY < 1 || pTouchAreaLocalY > (this.getHeight() - 1))) {
							if (isUp) {
								animation(this, 0.8f, 1.0f);
							}
							isUp = false;
						}
					} else {
						if (pSceneTouchEvent.isActionOutside()) {

						}
					}
					return true;
				}
				return false;
			}
		};
		
		mainScene.registerTouchArea(btnStart_SP);
		mRectangle.attachChild(btnStart_SP);

		pX  = ConfigScreen.SCREENWIDTH - width/2 - width;
		
		Sprite btnAlbum_SP = new Sprite(pX, pY, width, height, btnAlbum, getVertexBufferObjectManager()) {

			boolean isUp = true;

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (!isClickButton) {
					if (pSceneTouchEvent.isActionDown()) {
						animation(this, 1f, 0.8f);
						isUp = true;
					} else if (pSceneTouchEvent.isActionUp()) {
						if (isUp) {
							isClickButton = true;
							animation(this, 0.8f, 1.0f);
							nextMyPhoto();
						}

					} else if (pSceneTouchEvent.isActionMove()) {
						if ((pTouchAreaLocalX < 1 || pTouchAreaLocalX > (this.getWidth() - 1)) || (pTouchAreaLocalY < 1 || pTouchAreaLocalY > (this.getHeight() - 1))) {
							if (isUp) {
								animation(this, 0.8f, 1.0f);
							}
							isUp = false;
						}
					} else {
						if (pSceneTouchEvent.isActionOutside()) {

						}
					}
					return true;
				}
				return false;
			}
		};

		mainScene.registerTouchArea(btnAlbum_SP);
		mRectangle.attachChild(btnAlbum_SP);

		
		pX  = (width/2);
		// The second row is centred on height_padding itself. At 1080x1920 that is 1414.5 - 158.25
		// = 1256.25.
		pY  = (height_padding/2 + height_padding/2 - height/2);
		
		Sprite btnMore_SP = new Sprite(pX, pY, width, height, btnMore, getVertexBufferObjectManager()) {

			boolean isUp = true;

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (!isClickButton) {
					if (pSceneTouchEvent.isActionDown()) {
						animation(this, 1f, 0.8f);
						isUp = true;
					} else if (pSceneTouchEvent.isActionUp()) {
						// More and Rate do not set isClickButton, because they leave for an
						// outside page rather than another screen here; they are still blocked
						// while the flag is set.
						if (isUp) {
							animation(this, 0.8f, 1.0f);
							nextApplicationOther();
						}
					} else if (pSceneTouchEvent.isActionMove()) {
						if ((pTouchAreaLocalX < 1 || pTouchAreaLocalX > (this.getWidth() - 1)) || (pTouchAreaLocalY < 1 || pTouchAreaLocalY > (this.getHeight() - 1))) {
							if (isUp) {
								animation(this, 0.8f, 1.0f);
							}
							isUp = false;
						}
					} else {
						if (pSceneTouchEvent.isActionOutside()) {
						}
					}
					return true;
				}
				return false;
			}
		};
		
		mainScene.registerTouchArea(btnMore_SP);
		mRectangle.attachChild(btnMore_SP);

		// Mirrors the Album position on the second row, ending half a button width from the right
		// edge.
		pX  = ConfigScreen.SCREENWIDTH - width - (width/2);
		
		Sprite btnRate_SP = new Sprite(pX, pY, width, height, btnRate, getVertexBufferObjectManager()) {

			boolean isUp = true;

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (!isClickButton) {
					if (pSceneTouchEvent.isActionDown()) {
						animation(this, 1f, 0.8f);
						isUp = true;
					} else if (pSceneTouchEvent.isActionUp()) {
						if (isUp) {
							animation(this, 0.8f, 1.0f);
							UtilLib.showDetailApp(StartScene.this,getPackageName());
						}

					} else if (pSceneTouchEvent.isActionMove()) {
						if ((pTouchAreaLocalX < 1 || pTouchAreaLocalX > (this.getWidth() - 1)) || (pTouchAreaLocalY < 1 || pTouchAreaLocalY > (this.getHeight() - 1))) {
							if (isUp) {
								animation(this, 0.8f, 1.0f);
							}
							isUp = false;
						}
					} else {
						if (pSceneTouchEvent.isActionOutside()) {

						}
					}
					return true;
				}
				return false;
			}
		};
		mainScene.registerTouchArea(btnRate_SP);
		mRectangle.attachChild(btnRate_SP);

		// Asks for the full-screen ad once the scene is built; the call name suggests it shows
		// only if the ad has loaded.
		handlerDoWork(new IHandler() {
			
			@Override
			public void doWork() {
				showAdmobFullScreenWhenIsLoad(Config.keyAdmob);		
				
			}
		});
	}

	/**
	 * Scales between the two factors over 0.05 seconds. A press uses 1 to 0.8 and a release or a
	 * disarm uses 0.8 to 1.
	 */
	public void animation(Sprite mSprite, float from, float to) {

		ScaleModifier mScaleModifier = new ScaleModifier(0.05f, from, to);

		mSprite.registerEntityModifier(mScaleModifier);

	}

	/**
	 * Waits 1 second, then fades from fully transparent to opaque over 1 second. The alpha is not
	 * reset before the delay, so the sprite keeps its current alpha until the fade starts.
	 */
	public void animationStartPhoto(Sprite mSprite) {
		AlphaModifier mAlphaModifier = new AlphaModifier(1f, 0.0f, 1f);

		DelayModifier mDelayModifier = new DelayModifier(1);

		SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(mDelayModifier, mAlphaModifier);
		mSprite.registerEntityModifier(mSequenceEntityModifier);
	}

	public void animationClick(Sprite mSprite) {
		// Runs only when no modifier is active, so repeated calls never stack. It shrinks to 0.2
		// in 0.5 s, then grows back to 1 while turning 1440 degrees (four turns) over 2 s, 2.5 s
		// in all.
		if (mSprite.getEntityModifierCount() == 0) {
			ScaleModifier mScaleModifier1 = new ScaleModifier(0.5f, 1.0f, 0.2f);
			ScaleModifier mScaleModifier2 = new ScaleModifier(2.0f, 0.2f, 1.0f);
			RotationModifier mRotationModifier = new RotationModifier(2.0f, 0, 360 * 4);
			ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(mScaleModifier2, mRotationModifier);
			SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(mScaleModifier1, mParallelEntityModifier);

			mSprite.registerEntityModifier(mSequenceEntityModifier);
		}
	}
	
	@Override
	public void showStickeeHandler(int timeDelay){
		// Each pass creates a new Handler on the calling thread and then calls itself with a
		// 2-minute delay. The chain stops only when a run finds the activity finishing.
		final Handler mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if (!isFinishing()) {
					showStickee();
					showStickeeHandler(2*60*1000);
				}
				
			}
		}, timeDelay);
	}
	
	/**
	 * Shared by the Start, Album, More and Rate handlers. Start and Album set it, and onResume and
	 * createScene clear it.
	 */
	boolean isClickButton = false;

	@Override
	public void onResume() {
		super.onResume();
		isClickButton = false;
	}

	@Override
	public void createResources() {
		mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
		
		bg = this.loadTextureRegion("menu/", "bg.png", 720, 1280, mListBitmapTextureAtlas);

		btnStart = this.loadTextureRegion("menu/", "btnStart.png", 200, 211, mListBitmapTextureAtlas);

		btnAlbum = this.loadTextureRegion("menu/", "btnAlbum.png", 200, 211, mListBitmapTextureAtlas);

		btnMore = this.loadTextureRegion("menu/", "btnMore.png", 200, 211, mListBitmapTextureAtlas);

		btnRate = this.loadTextureRegion("menu/", "btnRate.png", 200, 211, mListBitmapTextureAtlas);
		
		bg_info = this.loadTextureRegion("menu/", "bg_info.png", 720, 237, mListBitmapTextureAtlas);

		btnSetting = this.loadTextureRegion("menu/", "btnMenu.png", 67, 62, mListBitmapTextureAtlas);

		txtArt = this.loadTextureRegion("menu/", "txtLogo.png", 482, 150, mListBitmapTextureAtlas);
		
	}

	public void showLoading() {
		final IHandler mIHandler = new IHandler() {

			@Override
			public void doWork() {
				// Any dialog already shown is dismissed first, so at most one loading dialog is
				// held at a time. It cannot be cancelled by the user, so dismissLoading must be
				// called to close it.
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
					mProgressDialog = null;
				}
				mProgressDialog = new ProgressDialog(StartScene.this);
				mProgressDialog.setCancelable(false);
				mProgressDialog.setMessage("Loading...");
				mProgressDialog.show();

			}
		};
		handlerDoWork(mIHandler);
	}

	public void dismissLoading() {
		final IHandler mIHandler = new IHandler() {

			@Override
			public void doWork() {
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
					mProgressDialog = null;
				}

			}
		};
		handlerDoWork(mIHandler);
	}

	public void unLoadResource() {
		// Undoes createResources; after this, createResources must run again before the scene can
		// be rebuilt.
		for (final BitmapTextureAtlas mAtlas : mListBitmapTextureAtlas) {
			mAtlas.unload();
		}
		mListBitmapTextureAtlas.clear();

		removeEntity(mRectangle);
	}

	public void nextSelectFrame() {
		Intent mIntent = new Intent(this, SelectFrame.class);
		startActivity(mIntent);
	}
	
	public void nextMainGame() {
		Intent mIntent = new Intent(this, MainGame.class);
		startActivity(mIntent);
	}
	
	public void nextMyPhoto() {
		Intent mIntent = new Intent(this, MyPhoto.class);
		startActivity(mIntent);
	}
	
	public void nextApplicationOther() {
		try {
			// Opens Constant.LINK_MOREAPP with any app that can view it. Any exception, such as
			// having no such app, is caught and ignored, so the tap then does nothing.
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.LINK_MOREAPP));
			startActivity(marketIntent);
		} catch (Exception e) {

		}
	}

	@Override
	public void onBackPressed() {
		// super is not called, so Back only shows the app dialog and does not close the activity
		// by itself.
		mShowDialogApp.show();
	}

}
