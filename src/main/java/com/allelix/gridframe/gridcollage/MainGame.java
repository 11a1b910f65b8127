/*
 * Runs the collage editor screen. Native Android panels sit over an AndEngine render surface that
 * holds the top bar, the editing area, the clipping cells, a black mask, a tinted overlay and the
 * bottom toolbar. onCreate reads the frame position and cell-layout code from the intent,
 * createScene builds the cells from DefineFrame and downloads the grid frame image, and the
 * capture rectangle is then set from its size. Photos from the gallery, the camera, downloads and
 * the text, effect and crop dialogs go through isClipingCallChoose: when it is true they fill
 * mClipingRectangleSelect, otherwise they become free sprites kept in step with the drag-sort
 * layer list. capture writes the capture rectangle of the surface to a file, then offers save or
 * share.
 */
package com.allelix.gridframe.gridcollage;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baselib.base.BaseGame;
import com.baselib.myconfig.ConfigScreen;
import com.baselib.myinterface.IClose;
import com.baselib.myinterface.IDoBackGround;
import com.baselib.myinterface.IHandler;
import com.baselib.mylog.Log;
import com.google.android.gms.ads.AdListener;
import com.allelix.gridframe.gridcollage.base.ClipingRectangle;
import com.allelix.gridframe.gridcollage.components.RectangleBackground;
import com.allelix.gridframe.gridcollage.components.RectangleBottom;
import com.allelix.gridframe.gridcollage.components.RectangleEditor;
import com.allelix.gridframe.gridcollage.components.RectangleToolsSprite;
import com.allelix.gridframe.gridcollage.components.RectangleTop;
import com.allelix.gridframe.gridcollage.dialog.DialogChooseBackground;
import com.allelix.gridframe.gridcollage.dialog.DialogChoosePhoto;
import com.allelix.gridframe.gridcollage.dialog.DialogConfirm;
import com.allelix.gridframe.gridcollage.dialog.DialogCropImage;
import com.allelix.gridframe.gridcollage.dialog.DialogDoubleClick;
import com.allelix.gridframe.gridcollage.dialog.DialogDownloadImage;
import com.allelix.gridframe.gridcollage.dialog.DialogInputText;
import com.allelix.gridframe.gridcollage.dialog.DialogIntruction;
import com.allelix.gridframe.gridcollage.dialog.DialogSave;
import com.allelix.gridframe.gridcollage.effectimage.DialogEffectImage;
import com.allelix.gridframe.gridcollage.myinterface.IBitmap;
import com.allelix.gridframe.gridcollage.myinterface.IChangeBackground;
import com.allelix.gridframe.gridcollage.myinterface.ISaveCrop;
import com.allelix.gridframe.gridcollage.object.DefineFrame;
import com.allelix.gridframe.gridcollage.object.ItemFrame;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import gioi.developer.mylib.GetData;
import gioi.developer.util.UtilLib;
import gioi.developer.util.UtilLibImageLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.decorator.BaseBitmapTextureAtlasSourceDecorator;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the layer-list fragment's callback (delete, reorder, click, each mirrored into the
 * editor) and as the click listener for the two panel close buttons.
 */
public class MainGame extends BaseGame implements DSLVFragment.IDSLVFragment, View.OnClickListener {
	/**
	 * Passed to pickFile and pickCamera; onActivityResult treats both codes as a photo pick, and
	 * only the camera code reads the file URI saved in mUriCamera.
	 */
	public static final int requestCodeChooseFile = 0;
	public static final int requestCodeChooseCamera = 1;
	/**
	 * Results for this code carry "linkImage" and "type" extras. A select-frame result carries
	 * "position" and restarts this activity with the new frame.
	 */
	final int requestCodeImage = 10;
	final int requestCodeSelectFrame = 11;

	/**
	 * Width in pixels of the right-hand layer panel, 18% of screen width: 720 / 100 * 18 = 129.6,
	 * stored as 129.
	 */
	public static int PW = 0;

	/**
	 * Height in pixels of the ad banner (50dp converted). It is zero when ads are off or failed to
	 * load, and it pushes the bottom bar up by that amount.
	 */
	float PH_ADMOB = 0;

	/**
	 * Cell that will receive the next image in createItemClip. That method uses it with no null
	 * check, so it must be set before an image arrives while isClipingCallChoose is true.
	 */
	public ClipingRectangle mClipingRectangleSelect = null;
	/**
	 * Cells in creation order. registerClip and unRegisterClip add or remove all of their touch
	 * areas together.
	 */
	ArrayList<ClipingRectangle> mListClipingRectangle = new ArrayList<ClipingRectangle>();

	FrameLayout frameListLayer, frameBackgroundSticker;

	LinearLayout layoutRight;

	ImageView btnShowHideLayer, imageView1;
	DSLVFragment listLayer;

	RelativeLayout layoutOverlay;
	RelativeLayout layoutTop, layoutBottom, layoutBackgroundSticker;

	RectangleTop mRectangleTop;
	RectangleBackground mRectangleBackground;

	RectangleEditor mRectangleEditor;
	RectangleBottom mRectangleBottom;

	BitmapTextureAtlas mBitmapTextureAtlasnOver;
	Font mFont;
	ITextureRegion mEditor;

	Rectangle mRectangleF, mRectangleClip, mRectangleOver;

	public static boolean isToastDouble = false;
	public RectangleToolsSprite mRectangleToolsSprite;
	/**
	 * Recomputed in onCreate in proportion to screen width: 80 at 720 px, 120 at 1080 px.
	 */
	int FONT_SIZE = 80;

	/**
	 * Frame index and cell-layout code from the intent. Both stay 0 when the extras are absent.
	 */
	int positionClick = 0;
	int numberClip = 0;

	/**
	 * Written by the network thread in downloadData. The cached path in that method uses a local
	 * of the same name instead.
	 */
	JSONObject mDataCategory = null;

	LinearLayout layoutMenuBackgroundSticker;
	ImageView btnCloseOverlay, btnCloseBackgroundSticker;
	LinearLayout layoutLoading;

	/**
	 * Side length of each square category icon row, set to a tenth of screen height in
	 * downloadData before any row is built.
	 */
	int pH = 0;
	/**
	 * Category row whose select marker is showing. Resetting it to null makes addRow highlight the
	 * first row of a fresh list.
	 */
	View viewBgOLD = null;

	FragmentImage mFragmentImage;
	/**
	 * Routes incoming images: true fills the selected clipping cell, false adds a free sprite to
	 * the editor and layer list.
	 */
	public boolean isClipingCallChoose = true;

	/**
	 * Null until the grid frame download finishes. The colour dialog does nothing while it is
	 * null.
	 */
	Sprite mSpriteGridFrame = null;
	ScreenCapture mScreenCapture;
	/**
	 * Region passed to ScreenCapture. The y value is counted up from the bottom edge of the
	 * surface, hence screen height minus region height minus top bar height.
	 */
	int pXstartCapture, pYstartCapture, pWidthCapture, pHeightCapture;
	ProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		this.setAdmob(true);
		this.setMobilecore(true);
		super.onCreate(pSavedInstanceState);
		isClipingCallChoose = true;
		// ConfigScreen.SCREENWIDTH is written in onCreateEngineOptions. This line runs after
		// super.onCreate, so it reads that value.
		FONT_SIZE = ConfigScreen.SCREENWIDTH * 80 / 720;
		Bundle mBundle = getIntent().getExtras();
		if (mBundle != null) {
			positionClick = mBundle.getInt("position");
			numberClip = mBundle.getInt("numberClip");
			Log.e("", "positionClick A = " + positionClick);
			Log.e("", "numberClip A = " + numberClip);
		}
		
		// The first sticky prompt comes after 60 s. showStickeeHandler then re-posts itself every
		// 120 s.
		showStickeeHandler(60 * 1000);
	}

	@Override
	protected void onSetContentView() {
		super.onSetContentView();
		addViewMain();
	}

	/**
	 * Builds the view tree by hand: the render surface goes first, then the inflated main layout
	 * over it. Each native panel is sized as a percentage of the screen so it lines up with the GL
	 * rectangles created in createScene.
	 */
	public void addViewMain() {
		FrameLayout frameLayout = new FrameLayout(this);
		FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);

		FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);

		// The surface is created and bound to the engine's renderer here, so it can share a
		// FrameLayout with the native layout.
		mRenderSurfaceView = new RenderSurfaceView(MainGame.this);
		mRenderSurfaceView.setRenderer(mEngine, MainGame.this);
		FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) createSurfaceViewLayoutParams());

		// Child order in a FrameLayout is draw order, so the native panels added next appear above
		// the GL surface.
		frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);

		View v = View.inflate(this, R.layout.layout_main, null);
		frameLayout.addView(v, adViewLayoutParams);
		// P TOP
		layoutTop = (RelativeLayout) v.findViewById(R.id.layoutTop);
		// 6% of screen height, the same figure RectangleTop uses: 1280 px gives 76.8, applied as
		// 76.
		float pHeight = ConfigScreen.SCREENHEIGHT / 100f * 6;
		layoutTop.getLayoutParams().height = (int) pHeight;
		layoutTop.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		resizeLayoutTop();
		// P TOP

		// P LIST LAYOUT
		frameListLayer = (FrameLayout) v
				.findViewById(R.id.frameListLayer);
		float pWidth = ConfigScreen.SCREENWIDTH / 100f * 18;
		btnShowHideLayer = (ImageView) v
				.findViewById(R.id.btnShowHideLayer);
		btnShowHideLayer.getLayoutParams().width = (int) pWidth;

		// Keeps the button image's 119:29 shape: a 129 px width gives 129 * 29 / 119 = 31 after
		// integer division.
		float tmpH = ((int) pWidth * 29 / 119);
		btnShowHideLayer.getLayoutParams().height = (int) tmpH;
		btnShowHideLayer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggles the layer panel and swaps the button icon. Opening the panel also hides
				// the overlay picker so the two do not overlap.
				handlerDoWork(new IHandler() {

					@Override
					public void doWork() {
						if (frameListLayer.getVisibility() == View.GONE) {
							frameListLayer.setVisibility(View.VISIBLE);
							setVisiableLayoutOverlay(View.GONE);
							btnShowHideLayer
									.setImageResource(R.drawable.btn_show_hide_layer_close);
						} else {
							frameListLayer.setVisibility(View.GONE);
							btnShowHideLayer
									.setImageResource(R.drawable.btn_show_hide_layer);
						}
					}
				});
			}
		});

		layoutRight = (LinearLayout) v.findViewById(R.id.layoutRight);
		layoutRight.getLayoutParams().width = (int) pWidth;
		PW = (int) pWidth;
		// The panel and its button stay hidden until createSprite adds the first free sprite.
		frameListLayer.setVisibility(View.GONE);
		btnShowHideLayer.setVisibility(View.GONE);
		// P LIST LAYOUT

		// ======AD===========
		PH_ADMOB = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
				getResources().getDisplayMetrics());
		if (!this.isAdmob()) {
			PH_ADMOB = 0;
		}
		// ======AD===========

		// P BOTTOM
		pHeight = ConfigScreen.SCREENHEIGHT / 100f * 10 + PH_ADMOB;
		layoutBottom = (RelativeLayout) v
				.findViewById(R.id.layoutBottom);
		layoutBottom.getLayoutParams().height = (int) pHeight;
		layoutBottom.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		// P BOTTOM

		// P OVERLAY
		layoutOverlay = (RelativeLayout) v
				.findViewById(R.id.layoutOverlay);
		// Integer division runs first: 1280 / 100 = 12, then * 15 = 180, not 192.
		int pHOverLay = (ConfigScreen.SCREENHEIGHT / 100) * 15;
		layoutOverlay.getLayoutParams().height = pHOverLay;
		btnCloseOverlay = (ImageView) layoutOverlay
				.findViewById(R.id.btnCloseOverlay);
		// The close button is a square one third of the overlay height, e.g. 60 px.
		int pHVClose = pHOverLay / 3;
		btnCloseOverlay.getLayoutParams().width = pHVClose;
		btnCloseOverlay.getLayoutParams().height = pHVClose;
		btnCloseOverlay.setOnClickListener(this);
		// Starts filling the overlay thumbnail strip on a worker thread.
		addOver();
		// P OVERLAY

		// P STICKER
		layoutBackgroundSticker = (RelativeLayout) v
				.findViewById(R.id.layoutBackgroundSticker);

		// Registering a listener makes the panel clickable, so taps on its background are
		// absorbed. onClick has no case for its id.
		layoutBackgroundSticker.setOnClickListener(this);
		layoutMenuBackgroundSticker = (LinearLayout) v
				.findViewById(R.id.layoutMenuBackgroundSticker);
		HorizontalScrollView layoutBottomBackgroundSticker = (HorizontalScrollView) v
				.findViewById(R.id.layoutBottomBackgroundSticker);
		// The strip height matches pH, the row size downloadData uses for category icons.
		layoutBottomBackgroundSticker.getLayoutParams().height = ConfigScreen.SCREENHEIGHT / 10;
		layoutMenuBackgroundSticker.getLayoutParams().height = ConfigScreen.SCREENHEIGHT / 10;
		btnCloseBackgroundSticker = (ImageView) layoutBackgroundSticker
				.findViewById(R.id.btnCloseBackgroundSticker);
		btnCloseBackgroundSticker.setOnClickListener(this);
		layoutMenuBackgroundSticker.setOnClickListener(this);

		// P STICKER

		getFragmentManager().beginTransaction()
				.add(R.id.frameListLayer, getNewDslvFragment()).commit();
		final LinearLayout admob = (LinearLayout) v
				.findViewById(R.id.layoutAdmob);
		addAdmob(R.id.layoutAdmob, v, new AdListener() {

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				Log.e("", "onAdClosed");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				Log.e("", "onAdFailedToLoad");
				// Posted to layoutBottom so the resize runs on the UI thread. It shrinks the
				// bottom panel by the banner height, hides the banner, zeroes PH_ADMOB and moves
				// the GL bottom bar down to screen height minus 10%. If the scene is not built
				// yet, createScene reads the zeroed PH_ADMOB and places the bar itself.
				layoutBottom.post(new Runnable() {

					@Override
					public void run() {
						layoutBottom.getLayoutParams().height = layoutBottom.getLayoutParams().height
								- (int) PH_ADMOB;
						admob.setVisibility(View.GONE);
						PH_ADMOB = 0;
						if (mRectangleBottom != null) {
							float pHeight = ConfigScreen.SCREENHEIGHT / 100f * 10;
							float pY = ConfigScreen.SCREENHEIGHT - pHeight;
							mRectangleBottom.setY(pY);
						}
					}
				});
			}

			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
				Log.e("", "onAdLeftApplication");
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				Log.e("", "onAdLoaded");
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
				Log.e("", "onAdOpened");
			}

		}, Config.keyAdmob);
		// Installed last, once every panel is sized and wired.
		setContentView(frameLayout, frameLayoutLayoutParams);

	}

	/**
	 * The change is handed to handlerDoWork rather than applied directly, as every view change in
	 * this class made from engine or worker callbacks is.
	 */
	public void setVisiableLayoutOverlay(final int visiable) {
		handlerDoWork(new IHandler() {

			@Override
			public void doWork() {
				layoutOverlay.setVisibility(visiable);
			}
		});

	}

	/**
	 * Toggles on the current visibility, so repeated taps alternate between shown and hidden.
	 */
	public void clickButtonOverlay() {
		if (layoutOverlay.getVisibility() == View.GONE) {
			setVisiableLayoutOverlay(View.VISIBLE);
		} else {
			setVisiableLayoutOverlay(View.GONE);
		}
	}

	/**
	 * Closes the picker first. A background link goes to downloadBackground; any other type is
	 * fetched through getImageFromURL from doBackGround, where isClipingCallChoose decides its
	 * destination.
	 */
	public void downloadSticker(final String linkImage, final String type) {
		setVisiableLayoutBackgroundSticker(View.GONE);
		if (type.equals(Constant.TYPE_BACKGROUND)) {
			downloadBackground(linkImage);
		} else {
			IDoBackGround mBackGround = new IDoBackGround() {

				@Override
				public void onDoBackGround(boolean isCancelled) {
					getImageFromURL(linkImage, type);
				}

				@Override
				public void onComplelted() {
				}
			};
			doBackGround(mBackGround);
		}
	}

	public void setVisiableLayoutBackgroundSticker(final int visiable) {
		handlerDoWork(new IHandler() {

			@Override
			public void doWork() {
				layoutBackgroundSticker.setVisibility(visiable);
			}
		});

	}

	/**
	 * Looks the loading view up on each call rather than keeping it from addViewMain.
	 */
	public void setVisiableLayoutLoadingBackgroundSticker(final int visiable) {
		handlerDoWork(new IHandler() {

			@Override
			public void doWork() {
				layoutLoading = (LinearLayout) findViewById(R.id.layoutLoading);
				layoutLoading.setVisibility(visiable);
			}
		});

	}

	/**
	 * First call opens the panel and loads the paint category; a call while the panel is open
	 * closes it.
	 */
	public void getSticker() {
		handlerDoWork(new IHandler() {

			@Override
			public void doWork() {
				if (layoutBackgroundSticker.getVisibility() == View.GONE) {
					setVisiableLayoutBackgroundSticker(View.VISIBLE);
					downloadData(Constant.TYPE_PAINT);
				} else {
					setVisiableLayoutBackgroundSticker(View.GONE);
				}
			}
		});

	}

	/**
	 * Same toggle as getSticker, but it loads the background category.
	 */
	public void getImageBackground() {
		handlerDoWork(new IHandler() {

			@Override
			public void doWork() {
				if (layoutBackgroundSticker.getVisibility() == View.GONE) {
					setVisiableLayoutBackgroundSticker(View.VISIBLE);
					downloadData(Constant.TYPE_BACKGROUND);
				} else {
					setVisiableLayoutBackgroundSticker(View.GONE);
				}
			}
		});

	}

	/**
	 * Removes any category fragment in both branches, so the picker never keeps a stale image
	 * grid.
	 */
	public void clickButtonBackgroundSticker() {
		if (layoutBackgroundSticker.getVisibility() == View.GONE) {
			if (mFragmentImage != null) {
				getFragmentManager().beginTransaction()
						.remove(mFragmentImage).commit();
			}
			setVisiableLayoutBackgroundSticker(View.VISIBLE);
		} else {
			if (mFragmentImage != null) {
				getFragmentManager().beginTransaction()
						.remove(mFragmentImage).commit();
			}
			setVisiableLayoutBackgroundSticker(View.GONE);
		}
	}

	// ============GET DATA====================
	public synchronized void downloadData(final String type) {

		// Clears the indicator left by an earlier request before deciding between the cache and
		// the network.
		setVisiableLayoutLoadingBackgroundSticker(View.GONE);
		if (mFragmentImage != null) {
			getFragmentManager().beginTransaction()
					.remove(mFragmentImage).commit();
		}

		if (type.equals(Constant.TYPE_BACKGROUND)) {
			((TextView) findViewById(R.id.txtNameBackgroundSticker))
					.setText("Select Image Background");
		} else {
			((TextView) findViewById(R.id.txtNameBackgroundSticker))
					.setText("Select Sticker");
		}

		// Clearing the rows and viewBgOLD lets addRow treat the first new row as the selected one.
		layoutMenuBackgroundSticker.removeAllViews();
		viewBgOLD = null;
		pH = ConfigScreen.SCREENHEIGHT / 10;
		final LinearLayout layoutListMenuLeft = (LinearLayout) View.inflate(
				MainGame.this, R.layout.layout_menu_left_sellect_iamge, null);

		// Responses are cached in shared preferences under the MD5 of the endpoint link, so each
		// type's list is fetched once and then read locally.
		final com.base.application.SharePref mSharePref = new com.base.application.SharePref(MainGame.this);
		String linkAPITMP = "";
		// The type picks the endpoint. A type not listed leaves the link empty.
		if (type.equals(Constant.TYPE_FRAME)) {
			linkAPITMP = "http://collage-api.example/photo/frame/GridPhoto_CollageFrames_V2/";
		} else if (type.equals(Constant.TYPE_BACKGROUND)) {
			linkAPITMP = "http://collage-api.example/photo/background/list_background_GridPhoto_CollageFrames.php";
		} else if (type.equals(Constant.TYPE_HAT)) {
			linkAPITMP = "http://collage-api.example/photo/hat/list_hat_GridPhoto_CollageFrames.php";
		} else if (type.equals(Constant.TYPE_PAINT)) {
			linkAPITMP = "http://collage-api.example/photo/paint/list_paint_GridPhoto_CollageFrames.php";
		} else if (type.equals(Constant.TYPE_TROLL)) {
			linkAPITMP = "http://collage-api.example/photo/troll/list_troll_GridPhoto_CollageFrames.php";
		}

		final String linkAPI = linkAPITMP;
		Log.e("", "linkAPI = " + linkAPI);
		try {
			// Cache hit: parsing and row building happen right here, and the first category opens
			// in a FragmentImage at once.
			String strData = mSharePref.getString(UtilLib.md5(linkAPI), "");
			if (strData.length() != 0) {
				JSONObject mData = new JSONObject(strData);
				JSONObject mDataCategory = parseData(layoutListMenuLeft, mData,
						type);
				layoutMenuBackgroundSticker.addView(layoutListMenuLeft);
				if (mDataCategory != null) {
					Log.e("", "mObjectCategory A = "
							+ mDataCategory.toString());
					mFragmentImage = new FragmentImage(MainGame.this,
							mDataCategory, type);
					getFragmentManager().beginTransaction()
							.add(R.id.frameBackgroundSticker, mFragmentImage)
							.commit();
				}
			} else {
				// The loading indicator shows only on the network path. It is hidden again when
				// the request ends.
				setVisiableLayoutLoadingBackgroundSticker(View.VISIBLE);
				// Cache miss: the fetch, the cache write and the row inflation run on this thread.
				// The rows and fragment are attached only through handlerDoWork.
				new Thread(new Runnable() {

					@Override
					public void run() {
						Log.e("", "linkAPI = " + linkAPI);
						final JSONObject mData = GetData.getData(linkAPI);
						if (mData != null) {
							Log.e("", "mData = " + mData.toString());
							mSharePref.set(UtilLib.md5(linkAPI),
									mData.toString());

							mDataCategory = parseData(layoutListMenuLeft,
									mData, type);
							final JSONObject mDataCategoryFn = mDataCategory;
							handlerDoWork(new IHandler() {

								@Override
								public void doWork() {
									// Skips attaching views if the activity is already closing
									// when the response arrives.
									if (!MainGame.this.isFinishing()) {
										layoutMenuBackgroundSticker
												.addView(layoutListMenuLeft);

										if (mDataCategoryFn != null) {
											Log.e("",
													"mObjectCategory B = "
															+ mDataCategoryFn
																	.toString());
											mFragmentImage = new FragmentImage(
													MainGame.this,
													mDataCategory, type);
											getFragmentManager()
													.beginTransaction()
													.add(R.id.frameBackgroundSticker,
															mFragmentImage)
													.commit();
										}
									}
								}
							});
						}
						// Reached whether or not the fetch returned data, so the indicator is
						// hidden either way.
						setVisiableLayoutLoadingBackgroundSticker(View.GONE);
					}
				}).start();
			}
		} catch (final JSONException e) {
			// An anonymous class's enclosing method gives the name "downloadData" for the log
			// line.
			String name = new Object() {
			}.getClass().getEnclosingMethod().getName();
			Log.e("", name + " e = " + e.toString());
		}
	}

	/**
	 * Builds one row per element of the "data" array and returns the first element as the category
	 * to open. An empty array returns null. A malformed element stops the loop, keeps the rows
	 * already added and returns the first element if one was read.
	 */
	public JSONObject parseData(LinearLayout layoutList, JSONObject mData,
			String type) {
		JSONObject mObjectCategory = null;
		try {
			JSONArray mJsonArray = mData.getJSONArray("data");
			for (int i = 0; i < mJsonArray.length(); i++) {
				JSONObject mObject = mJsonArray.getJSONObject(i);
				if (mObjectCategory == null) {
					mObjectCategory = mObject;
				}
				addRow(layoutList, mObject, type);
			}
			return mObjectCategory;
		} catch (JSONException e) {
			Log.e("", "parseData JSONException e = " + e.toString());
		}
		return mObjectCategory;
	}

	/**
	 * The JSON object needs "link_icon"; without it a JSONException reaches parseData. The object
	 * is stored as the row's tag so the click handler can open that category.
	 */
	public void addRow(LinearLayout layoutList, JSONObject mObject,
			final String type) throws JSONException {
		View mView = View.inflate(this, R.layout.row_folder, null);
		final String link_icon = mObject.getString("link_icon");
		// The first row built after downloadData reset viewBgOLD starts highlighted.
		if (viewBgOLD == null) {
			viewBgOLD = mView;
			((ImageView) viewBgOLD.findViewById(R.id.icon_select))
					.setVisibility(View.VISIBLE);
		}

		RelativeLayout layoutM = (RelativeLayout) mView
				.findViewById(R.id.layoutM);
		// Square rows of side pH, e.g. 128 px on a 1280 px screen.
		layoutM.getLayoutParams().width = pH;
		layoutM.getLayoutParams().height = pH;

		final ImageView icon_folder = (ImageView) mView
				.findViewById(R.id.icon_folder);
		icon_folder.setTag(link_icon);
		handlerDoWork(new IHandler() {

			@Override
			public void doWork() {
				ImageLoadingListener mImageLoadingListener = new ImageLoadingListener() {

					@Override
					public void onLoadingStarted(String imageUri, View view) {

					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {

					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						// Crop the icon to a centered square
						Bitmap bitmap = null;
						// Crops the centre square: a 300x200 icon gives xStart 50 and a 200x200
						// result. A square image takes the else branch with yStart 0.
						if (loadedImage.getWidth() > loadedImage.getHeight()) {
							int xStart = (loadedImage.getWidth() - loadedImage
									.getHeight()) / 2;
							bitmap = Bitmap.createBitmap(loadedImage, xStart, 0,
									loadedImage.getHeight(),
									loadedImage.getHeight());

						} else {
							int yStart = (loadedImage.getHeight() - loadedImage
									.getWidth()) / 2;
							bitmap = Bitmap.createBitmap(loadedImage, 0, yStart,
									loadedImage.getWidth(),
									loadedImage.getWidth());

						}

						icon_folder.setImageBitmap(bitmap);
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {

					}
				};

				UtilLibImageLoader.getImageLoader(MainGame.this).displayImage(
						link_icon, icon_folder, mImageLoadingListener);
			}
		});
		mView.setTag(mObject);
		setOnclickItem(mView, type, mView);
		layoutList.addView(mView);
	}

	/**
	 * A tap on a row other than the highlighted one moves the marker, replaces the image fragment
	 * with that row's category and calls showOfferwallNotFinish(2). Tapping the highlighted row
	 * does nothing.
	 */
	public void setOnclickItem(View mView, final String type, final View viewBg) {
		mView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (viewBgOLD != viewBg) {
					((ImageView) viewBgOLD.findViewById(R.id.icon_select))
							.setVisibility(View.GONE);
					viewBgOLD = viewBg;
					((ImageView) viewBgOLD.findViewById(R.id.icon_select))
							.setVisibility(View.VISIBLE);
					final JSONObject mObject = (JSONObject) v.getTag();
					if (mFragmentImage != null) {
						getFragmentManager().beginTransaction()
								.remove(mFragmentImage).commit();
					}
					mFragmentImage = new FragmentImage(MainGame.this, mObject,
							type);
					getFragmentManager().beginTransaction()
							.add(R.id.frameBackgroundSticker, mFragmentImage)
							.commit();

					showOfferwallNotFinish(2);
				}
			}
		});
	}

	// ============GET DATA====================

	public void resizeLayoutTop() {

	}

	@SuppressWarnings("deprecation")
	@Override
	public EngineOptions onCreateEngineOptions() {
		// Display size is recorded in ConfigScreen here, and every percentage layout in this class
		// reads it. The camera spans the same pixels, so scene coordinates equal screen pixels.
		setMultiTouch(true);
		mHud = new HUD();
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		// Display.getHeight and getWidth are deprecated, hence the suppression on this method.
		ConfigScreen.SCREENHEIGHT = display.getHeight();
		ConfigScreen.SCREENWIDTH = display.getWidth();
		Log.e("", "ConfigScreen.SCREENWIDTH = " + ConfigScreen.SCREENWIDTH
				+ " ConfigScreen.SCREENHEIGHT = "
				+ ConfigScreen.SCREENHEIGHT);
		mCamera = new Camera(0, 0, ConfigScreen.SCREENWIDTH,
				ConfigScreen.SCREENHEIGHT);

		ConfigScreen.mRatioResolutionPolicy = new RatioResolutionPolicy(
				ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT);

		ConfigScreen.mScreenOrientation = ScreenOrientation.PORTRAIT_FIXED;

		// The first argument turns on full screen; orientation is fixed to portrait.
		mEngineOptions = new EngineOptions(true,
				ConfigScreen.mScreenOrientation,
				ConfigScreen.mRatioResolutionPolicy, mCamera);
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
		ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
		// The 100x100 edit icon is handed to every clipping cell in createClipingFrame.
		mEditor = loadTextureRegion("", "editItem.png", 10 * 10, 10 * 10,
				mListBitmapTextureAtlas);

		// Touch binding on ACTION_DOWN keeps a drag on the entity it began on, and front-to-back
		// traversal gives the topmost entity the first touch.
		mainScene.setTouchAreaBindingOnActionDownEnabled(true);
		mainScene.setOnAreaTouchTraversalFrontToBack();

		mScreenCapture = new ScreenCapture();
		// Bold white font in a 512x512 atlas at the width-scaled FONT_SIZE.
		mFont = FontFactory.create(getFontManager(), getTextureManager(), 512, 512,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), FONT_SIZE,
				true, android.graphics.Color.WHITE);
		mFont.load();

		float pX = 0, pY = 0;
		float pHeight = ConfigScreen.SCREENHEIGHT / 100f * 6;
		mRectangleTop = new RectangleTop(this, mainScene, mFont, pX, pY,
				ConfigScreen.SCREENWIDTH, pHeight, mVertexBufferObjectManager);

		pHeight = ConfigScreen.SCREENHEIGHT / 100f * 10;
		// The bottom bar sits above the banner: 1280 - 128 - 150 = 1002 with a 150 px banner.
		pY = ConfigScreen.SCREENHEIGHT - pHeight - this.PH_ADMOB;
		mRectangleBottom = new RectangleBottom(this, mainScene, pX, pY,
				ConfigScreen.SCREENWIDTH, pHeight, mVertexBufferObjectManager);

		pY = mRectangleTop.getY() + mRectangleTop.getHeight();
		// The editor fills the space between the bars: 1280 - 76.8 - 128 = 1075.2.
		pHeight = ConfigScreen.SCREENHEIGHT - mRectangleTop.getHeight()
				- mRectangleBottom.getHeight();
		mRectangleEditor = new RectangleEditor(this, mainScene, pX, pY,
				ConfigScreen.SCREENWIDTH, pHeight, mVertexBufferObjectManager);

		mainScene.registerTouchArea(mRectangleEditor);

		// Black mask starting just below the square frame area, at top bar height + screen width
		// (76.8 + 720 = 796.8). It hides whatever would show beneath the frame.
		pY = mRectangleTop.getHeight() + ConfigScreen.SCREENWIDTH;
		mRectangleF = new Rectangle(0, pY, ConfigScreen.SCREENWIDTH,
				ConfigScreen.SCREENHEIGHT, mVertexBufferObjectManager);
		mRectangleF.setColor(Color.BLACK);

		mRectangleBackground = new RectangleBackground(this, mainScene,
				mRectangleEditor.getX(), mRectangleEditor.getY(),
				mRectangleEditor.getWidth(), mRectangleEditor.getHeight(),
				mVertexBufferObjectManager);

		// Square container, screen width on each side, placed under the top bar. It holds the
		// clipping cells and the grid frame sprite.
		mRectangleClip = new Rectangle(0, mRectangleTop.getHeight(),
				ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENWIDTH,
				mVertexBufferObjectManager);
		mRectangleClip.setColor(Color.TRANSPARENT);

		mRectangleOver = new Rectangle(0, mRectangleTop.getHeight(),
				ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENWIDTH,
				mVertexBufferObjectManager);
		mRectangleOver.setColor(Color.TRANSPARENT);

		// Attach order is draw order: background, cells, free sprites, mask, overlay tint, bottom
		// bar, top bar.
		mainScene.attachChild(mRectangleBackground);

		mainScene.attachChild(mRectangleClip);
		mainScene.attachChild(mRectangleEditor);

		mainScene.attachChild(mRectangleF);
		mainScene.attachChild(mRectangleOver);
		mainScene.attachChild(mRectangleBottom);
		mainScene.attachChild(mRectangleTop);

		mRectangleTop.setmRectangleEditor(mRectangleEditor);

		// Attached as a child of the bottom bar, so it moves when the bar is repositioned after an
		// ad failure.
		mRectangleToolsSprite = new RectangleToolsSprite(this, mainScene, 0, 0,
				mRectangleBottom.getWidth(), mRectangleBottom.getHeight(),
				mVertexBufferObjectManager);
		mRectangleBottom.attachChild(mRectangleToolsSprite);
		mRectangleToolsSprite.setmOnClickBtnToolsSprite(mRectangleEditor);

		com.base.application.SharePref mSharePref = new com.base.application.SharePref(this);
		// The instruction dialog appears only on the first run; the flag is then stored.
		if (!mSharePref.getBoolean("isShowContruction", false)) {
			showDialogIntruction();
			mSharePref.set("isShowContruction", true);
		}
		// Cells are created before the grid frame downloads. resetF sets a square capture region
		// now, and getImageFromURL replaces it with the real grid height when the image arrives.
		createClipingFrame(numberClip);

		loadGridFrame(positionClick);
		resetF();

	}

	/**
	 * DefineFrame supplies the cell rectangles for the layout code. They are attached to
	 * mRectangleClip, so their coordinates are relative to the square frame area, and each cell
	 * gets its list index.
	 */
	public void createClipingFrame(int type) {
		DefineFrame mDefineFrame = new DefineFrame();
		ArrayList<ItemFrame> mListItemFrames = mDefineFrame.getFrame(type);
		for (int index = 0; index < mListItemFrames.size(); index++) {
			ItemFrame mItemFrame = mListItemFrames.get(index);
			final ClipingRectangle mClipingRectangle = new ClipingRectangle(
					this, mainScene, mItemFrame.getpXStart(),
					mItemFrame.getpYStart(), mItemFrame.getpWidth(),
					mItemFrame.getpHeight(), mFont, index, mEditor,
					mVertexBufferObjectManager);
			mRectangleClip.attachChild(mClipingRectangle);
			mListClipingRectangle.add(mClipingRectangle);
		}
	}

	/**
	 * Leaves cell mode for free-sprite mode. Runs on the update thread because it changes scene
	 * touch areas, and only acts if cell mode is on, so repeated calls are ignored. UI work
	 * follows: the layer panel opens and the last clicked layer, if any, is selected again.
	 */
	public void unRegisterClip() {
		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				Log.e("", "isClipingCallChoose = " + isClipingCallChoose);
				if (isClipingCallChoose) {
					isClipingCallChoose = false;
					for (ClipingRectangle mClipingRectangle : mListClipingRectangle) {
						mainScene.unregisterTouchArea(mClipingRectangle.mRectangle);
						mRectangleEditor.setmSpriteSelectEditor(null);
						mRectangleEditor.setVisible(true);
						mRectangleToolsSprite.hideRectang();
					}
					handlerDoWork(new IHandler() {

						@Override
						public void doWork() {
							frameListLayer.setVisibility(View.VISIBLE);
							setVisiableLayoutOverlay(View.GONE);
							btnShowHideLayer
									.setImageResource(R.drawable.btn_show_hide_layer_close);
							mClipingRectangleSelect = null;
							/**
							 * Reselect the item the user last clicked.
							 */
							if (idItemClickOLD.length() != 0 && mRectangleEditor.getmListItemEditor().size() != 0) {
								mRectangleEditor.findItemSelect(idItemClickOLD);
								mRectangleToolsSprite.showRectang();
							}
							/**
							 * sticker.
							 */
							mRectangleTop.setSticker();
						}
					});
				}
			}
		});
	}

	/**
	 * Reverses unRegisterClip. The flag is set at once, and the cells become touchable again while
	 * the editor layer is hidden.
	 */
	public void registerClip() {
		isClipingCallChoose = true;
		for (ClipingRectangle mClipingRectangle : mListClipingRectangle) {
			mainScene.registerTouchArea(mClipingRectangle.mRectangle);
			mRectangleEditor.setVisible(false);
		}
		mRectangleToolsSprite.hideRectang();
		handlerDoWork(new IHandler() {

			@Override
			public void doWork() {
				frameListLayer.setVisibility(View.GONE);
				btnShowHideLayer.setImageResource(R.drawable.btn_show_hide_layer);
			}
		});

	}

	/**
	 * The Handler binds to the calling thread's looper, the main thread when called from onCreate.
	 * Each run re-posts itself at 120 s until the activity is finishing.
	 */
	@Override
	public void showStickeeHandler(int timeDelay) {
		Handler mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!MainGame.this.isFinishing()) {
					showStickee();
					showStickeeHandler(120 * 1000);
				}
			}
		}, timeDelay);

	}

	/**
	 * Shows loading and detaches mRectangleH so it is left out of the image. If the tools are
	 * visible, capture waits until their hide finishes.
	 */
	public void capture(final String name, final String action,
			final IClose success, final IClose fail) {
		showLoading();
		mRectangleEditor.mRectangleH.detachSelf();
		if (mRectangleToolsSprite.isShow()) {
			mRectangleToolsSprite.hideAllRectang(new IClose() {

				@Override
				public void onClose() {
					chup(name, action, success, fail);
				}
			});
		} else {
			chup(name, action, success, fail);
		}
	}

	/**
	 * The ScreenCapture entity is attached so it can grab the frame during drawing; both callbacks
	 * detach it. "SAVE" writes under the root folder and any other action under the temporary
	 * folder.
	 */
	public void chup(final String name, final String action,
			final IClose success, final IClose fail) {
		mainScene.attachChild(mScreenCapture);
		String pathNewFile = "";
		if (action.equals("SAVE")) {
			pathNewFile = Config.PATH_FILE_ROOT + name;
		} else {
			pathNewFile = Config.PATH_FILE_TMP + name;
		}

		File f = new File(pathNewFile);
		// A file that cannot be created is only logged, and the capture still starts.
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		mScreenCapture.capture(pXstartCapture, pYstartCapture, pWidthCapture,
				pHeightCapture, pathNewFile,
				new ScreenCapture.IScreenCaptureCallback() {
					@Override
					public void onScreenCaptured(final String pFilePath) {
						// On success the caller is notified first, then the media scanner is told
						// about the file, then the share sheet or save dialog opens.
						if (success != null) {
							success.onClose();
						}
						Log.e("capture", "capture ok");
						mScreenCapture.detachSelf();
						galleryAddPic(pFilePath);
						if (action.equals("SHARE")) {
							handlerDoWork(new IHandler() {

								@Override
								public void doWork() {
									UtilLib.shareImageAndText(
											MainGame.this,
											pFilePath,
											MainGame.this.getPackageName(),
											"Photo create by https://play.google.com/store/apps/details?id="
													+ MainGame.this
															.getPackageName());
								}
							});
						} else if (action.equals("SAVE")) {
							showDialogSave(pFilePath);
						}
						dismissLoading();
					}

					@Override
					public void onScreenCaptureFailed(String pFilePath,
							Exception pException) {

						if (fail != null) {
							fail.onClose();
						}
						Log.e("capture", "false");
						mScreenCapture.detachSelf();
						dismissLoading();
					}
				});

		showOfferwallNotFinish();

	}

	/**
	 * Broadcasts a media-scanner request for the file URI so gallery apps list the new image.
	 */
	private void galleryAddPic(String mCurrentPhotoPath) {
		Intent mediaScanIntent = new Intent(
				"android.intent.action.MEDIA_SCANNER_SCAN_FILE");
		File f = new File(mCurrentPhotoPath);
		Uri contentUri = Uri.fromFile(f);
		mediaScanIntent.setData(contentUri);
		sendBroadcast(mediaScanIntent);
	}

	@Override
	public void createResources() {

	}

	/**
	 * Any dialog already showing is dismissed first, so only one loading dialog exists at a time.
	 * It cannot be cancelled by the user.
	 */
	public void showLoading() {
		IHandler mIHandler = new IHandler() {

			@Override
			public void doWork() {
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
					mProgressDialog = null;
				}
				mProgressDialog = new ProgressDialog(MainGame.this);
				mProgressDialog.setCancelable(false);
				mProgressDialog.setMessage("Loading...");
				mProgressDialog.show();
			}
		};
		handlerDoWork(mIHandler);
	}

	public void dismissLoading() {
		IHandler mIHandler = new IHandler() {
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

	/**
	 * An open picker closes first. Otherwise leaving needs confirmation in DialogConfirm instead
	 * of finishing at once.
	 */
	@Override
	public void onBackPressed() {
		if (layoutBackgroundSticker.getVisibility() == View.VISIBLE) {
			setVisiableLayoutBackgroundSticker(View.GONE);
			if (mFragmentImage != null) {
				getFragmentManager().beginTransaction()
						.remove(mFragmentImage).commit();
			}
		} else {
			handlerDoWork(new IHandler() {

				@Override
				public void doWork() {
					DialogConfirm mDialogConfirm = new DialogConfirm(
							MainGame.this);
					mDialogConfirm.show();
				}
			});
		}

	}

	/**
	 * Opens the system chooser for any image type; the result arrives in onActivityResult with the
	 * given code.
	 */
	public void pickFile(int requestCode) {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(Intent.createChooser(intent, "Select Picture"),
				requestCode);
	}

	/**
	 * Set by pickCamera and read when the camera result returns, since that result is resolved
	 * through this saved URI.
	 */
	Uri mUriCamera;

	public void pickCamera(int requestCode) {
		Intent cameraIntent = new Intent(
				android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes the photo to this file; its result usually carries no URI.
		mUriCamera = Uri.fromFile(new File(Config.PATH_FILE_TMP, "camera.jpg"));
		cameraIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, mUriCamera);
		startActivityForResult(cameraIntent, requestCode);
	}

	/**
	 * Stores the routing flag when the dialog opens, so the image picked from it goes to a cell or
	 * becomes a free sprite.
	 */
	public void showDialogChooseImage(final boolean isClipingCallChoose) {
		handlerDoWork(new IHandler() {

			@Override
			public void doWork() {
				DialogChoosePhoto mDialogChoosePhoto = new DialogChoosePhoto(
						MainGame.this);
				mDialogChoosePhoto.show();
				MainGame.this.isClipingCallChoose = isClipingCallChoose;
			}
		});
	}

	/**
	 * Results other than RESULT_OK are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// Choosing a frame restarts this activity with the new position and the cell-layout
			// code from SelectFrame.getNumberClick, then closes the current one.
			if (requestCode == requestCodeSelectFrame) {
				int position = data.getIntExtra("position", 0);
				Intent mIntent = new Intent(this, MainGame.class);
				mIntent.putExtra("numberClip",
						SelectFrame.getNumberClick(position));
				mIntent.putExtra("position", position);
				startActivity(mIntent);
				finish();
			} else if (requestCode == requestCodeChooseFile
					|| requestCode == requestCodeChooseCamera) {
				// Decoding runs through doBackGround, and the loading dialog is dismissed in
				// onComplelted whether or not decoding worked.
				final Uri uri = requestCode == requestCodeChooseCamera ? mUriCamera
						: data.getData();
				showLoading();
				IDoBackGround mBackGround = new IDoBackGround() {

					@Override
					public void onDoBackGround(boolean isCancelled) {
						getBimapFromUri(uri);
					}

					@Override
					public void onComplelted() {
						dismissLoading();
					}
				};
				doBackGround(mBackGround);
			} else if (requestCode == requestCodeImage) {
				final String linkImage = data.getStringExtra("linkImage");
				final String type = data.getStringExtra("type");
				if (type.equals(Constant.TYPE_BACKGROUND)) {
					downloadBackground(linkImage);
				} else {
					IDoBackGround mBackGround = new IDoBackGround() {

						@Override
						public void onDoBackGround(boolean isCancelled) {
							getImageFromURL(linkImage, type);
						}

						@Override
						public void onComplelted() {
						}
					};
					doBackGround(mBackGround);
				}

			}

		}
	}

	/**
	 * Maps a frame position to a cell-layout code by range: 30 gives 2, 100 gives 21, 106 gives
	 * 32, and 0 or 109 gives 0.
	 */
	public int getNumberClick(int position) {
		if (1 <= position && position <= 24) {
			return 1;
		} else if (25 <= position && position <= 44) {
			return 2;
		} else if (45 <= position && position <= 63) {
			return 3;
		} else if (64 <= position && position <= 95) {
			return 2;
		} else if (96 <= position && position <= 103) {
			return 21;
		} else if (104 <= position && position <= 108) {
			return 32;
		}
		return 0;
	}

	/**
	 * The image name is the frame index plus ".png". The "GRID" type makes getImageFromURL build
	 * the frame sprite instead of a photo.
	 */
	public void loadGridFrame(int index) {
		final String linkImage = "http://collage-api.example/photo/frame/GridPhoto_CollageFrames_V2/"
				+ index + ".png";
		// Download data

		IDoBackGround mBackGround = new IDoBackGround() {

			@Override
			public void onDoBackGround(boolean isCancelled) {
				getImageFromURL(linkImage, "GRID");
			}

			@Override
			public void onComplelted() {
			}
		};
		doBackGround(mBackGround);

	}

	/**
	 * Two passes: a bounds-only decode reads the size, then the stream is opened again because the
	 * first pass used it up. Images larger than the screen in either side decode at half size on
	 * each side: 3000x4000 on 720x1280 gives 1500x2000, and scaleBitmap then makes it 720x960. Any
	 * failure, including an undecodable image, is only logged.
	 */
	public void getBimapFromUri(Uri mImageCaptureUri) {

		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			InputStream in = getContentResolver().openInputStream(mImageCaptureUri);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			int imageHeight = options.outHeight;
			int imageWidth = options.outWidth;
			options.inJustDecodeBounds = false;

			Bitmap bf = null;
			in = getContentResolver().openInputStream(mImageCaptureUri);
			if (imageWidth <= ConfigScreen.SCREENWIDTH
					&& imageHeight <= ConfigScreen.SCREENHEIGHT) {
				bf = BitmapFactory.decodeStream(in);
			} else {
				options.inSampleSize = 2;
				bf = BitmapFactory.decodeStream(in, null, options);
			}
			in.close();

			bf = scaleBitmap(bf);
			if (!isClipingCallChoose) {
				createSprite(bf, "");
			} else {
				createItemClip(bf);
			}
		} catch (Exception e) {
			Log.e("", "getBimapFromUri = " + e.toString());
		}
	}

	/**
	 * A null bitmap is ignored. The texture is sized to the bitmap and handed to the selected
	 * cell. When the cell finishes, its item becomes the editor's selection and the tools show.
	 * The double-click hint appears once per process, since the flag is static.
	 */
	private void createItemClip(Bitmap mBitmap) {
		Log.e("", "createItemClip");
		if (mBitmap != null) {

			/* Create the OpenGL texture. */
			final BitmapTextureAtlas mBitmapTextureAtlasn = new BitmapTextureAtlas(getTextureManager(),
					mBitmap.getWidth(), mBitmap.getHeight(),
					BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
			final ITextureRegion mITextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromSource(mBitmapTextureAtlasn, getAtlasBitmap(
							mBitmap.getWidth(), mBitmap.getHeight(), mBitmap),
							0, 0);
			mBitmapTextureAtlasn.load();

			mClipingRectangleSelect.create(mBitmap, mBitmapTextureAtlasn,
					mITextureRegion, new IClose() {

						@Override
						public void onClose() {
							mRectangleEditor
									.setmSpriteSelectEditor(mClipingRectangleSelect
											.getmItem());
							mRectangleToolsSprite.showRectang();
							if (!isToastDouble) {
								isToastDouble = true;
								handlerDoWork(new IHandler() {

									@Override
									public void doWork() {
										UtilLib.showToast(MainGame.this,
												"Double click on image to change image");
										DialogDoubleClick mDoubleClick = new DialogDoubleClick(
												MainGame.this);
										mDoubleClick.show();
									}
								});

							}
						}
					});

		}
	}

	// Texture source that paints the given bitmap through a repeating shader
	public IBitmapTextureAtlasSource getAtlasBitmap(final int width, final int height,
			final Bitmap pBitmap) {
		// The empty source only fixes the size; the decorator paints the bitmap with a repeating
		// shader. At matching size, as in every call here, the bitmap is drawn once without
		// tiling. deepCopy throws, so this source cannot be copied.
		final IBitmapTextureAtlasSource baseTexture = new EmptyBitmapTextureAtlasSource(
				width, height);
		final IBitmapTextureAtlasSource decoratedTexture = new BaseBitmapTextureAtlasSourceDecorator(
				baseTexture) {
			@Override
			protected void onDecorateBitmap(Canvas pCanvas) throws Exception {

				mPaint.setAntiAlias(true);
				mPaint.setDither(true);
				BitmapShader b = new BitmapShader(pBitmap,
						Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				mPaint.setShader(b);

				pCanvas.drawRect(0, 0, width, height, mPaint);
			}

			@Override
			public BaseBitmapTextureAtlasSourceDecorator deepCopy() {
				throw new IModifier.DeepCopyNotSupportedException();
			}
		};

		return decoratedTexture;
	}

	/**
	 * The download runs in a DialogDownloadImage. When it ends, a "GRID" image becomes the frame
	 * sprite, and any other image is routed by isClipingCallChoose. A null bitmap shows a failure
	 * toast.
	 */
	public void getImageFromURL(final String linkImage, final String type) {
		final IBitmap mDownloadImage = new IBitmap() {

			@Override
			public void onCompleted(Bitmap mBitmap) {
				Log.e("", "mBitmap = " + mBitmap);
				if (mBitmap != null) {
					Bitmap bitmap = scaleBitmap(mBitmap);
					if (type.equals("GRID")) {
						// The grid frame always fills the screen width
						int pWH = ConfigScreen.SCREENWIDTH;
						// Scaled to screen width with aspect kept: a 1000x1200 frame becomes
						// 720x864, and the capture y is 1280 - 864 - 76 = 340.
						int heightItem = (int) (bitmap.getHeight() * ((float) pWH / bitmap
								.getWidth()));
						Bitmap bitmapGrid = Bitmap.createScaledBitmap(bitmap,
								pWH, heightItem, true);
						BitmapTextureAtlas mBitmapTextureAtlasGrid = new BitmapTextureAtlas(
								getTextureManager(), bitmapGrid.getWidth(),
								bitmapGrid.getHeight(),
								BitmapTextureFormat.RGBA_8888,
								TextureOptions.BILINEAR);
						ITextureRegion mITextureRegion = BitmapTextureAtlasTextureRegionFactory
								.createFromSource(mBitmapTextureAtlasGrid,
										getAtlasBitmap(bitmapGrid.getWidth(),
												bitmapGrid.getHeight(),
												bitmapGrid), 0, 0);
						mBitmapTextureAtlasGrid.load();
						mSpriteGridFrame = new Sprite(0, 0, mITextureRegion,
								mVertexBufferObjectManager);
						// Placed at 0,0 in mRectangleClip, so it covers the cells from the top of
						// the frame area, and the mask moves to just below it.
						mRectangleClip.attachChild(mSpriteGridFrame);
						mRectangleF.setPosition(0, mRectangleTop.getHeight()
								+ bitmapGrid.getHeight());
						pXstartCapture = 0;
						pYstartCapture = ConfigScreen.SCREENHEIGHT
								- bitmapGrid.getHeight()
								- (int) mRectangleTop.getHeight();
						pWidthCapture = bitmapGrid.getWidth();
						pHeightCapture = bitmapGrid.getHeight();
					} else if (!isClipingCallChoose) {
						createSprite(bitmap, type);
					} else {
						createItemClip(bitmap);
					}
				} else {
					handlerDoWork(new IHandler() {

						@Override
						public void doWork() {
							UtilLib.showToast(MainGame.this,
									"Download image not success");
						}
					});
				}
			}
		};

		handlerDoWork(new IHandler() {

			@Override
			public void doWork() {
				DialogDownloadImage mDialogDownloadImage = new DialogDownloadImage(
						MainGame.this, linkImage, mDownloadImage);
				mDialogDownloadImage.show();
			}
		});
	}

	/**
	 * Images wider than the screen shrink to screen width; images narrower than an eighth of it
	 * grow to that eighth; all others are unchanged. On 720 px: 1440x960 becomes 720x480, and
	 * 60x40 becomes 90x60.
	 */
	public Bitmap scaleBitmap(Bitmap mBitmap) {
		int pWidth = ConfigScreen.SCREENWIDTH;
		int pHeight = (int) (mBitmap.getHeight() * ((float) pWidth / mBitmap
				.getWidth()));
		if (mBitmap.getWidth() > pWidth) {
			mBitmap = Bitmap.createScaledBitmap(mBitmap, pWidth, pHeight, true);
		} else if (mBitmap.getWidth() < ConfigScreen.SCREENWIDTH / 8) {
			// Very small images are enlarged to an eighth of the screen width
			pWidth = ConfigScreen.SCREENWIDTH / 8;
			pHeight = (int) (mBitmap.getHeight() * ((float) pWidth / mBitmap
					.getWidth()));
			mBitmap = Bitmap.createScaledBitmap(mBitmap, pWidth, pHeight, true);
		}
		return mBitmap;
	}

	/**
	 * Turns the bitmap a quarter turn counter-clockwise, so width and height swap.
	 */
	public Bitmap rotate(Bitmap mBitmap) {
		Matrix matrix = new Matrix();
		matrix.postRotate(-90);
		return Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(),
				mBitmap.getHeight(), matrix, true);
	}

	/**
	 * A frame is scaled to screen width and replaces any existing frame layer. Each new sprite
	 * gets an id hashed from the current time, which also becomes idItemClickOLD so unRegisterClip
	 * can select it again. It is added to the list and the editor, then the editor's z order is
	 * sorted from the list order.
	 */
	private void createSprite(Bitmap pBitmap, final String type) {
		if (type.equals(Constant.TYPE_FRAME)) {
			int pWH = ConfigScreen.SCREENWIDTH;
			final int heightItem = (int) (pBitmap.getHeight() * ((float) pWH / pBitmap
					.getWidth()));
			pBitmap = Bitmap.createScaledBitmap(pBitmap, pWH, heightItem, true);

			final ItemEditor mItemEditorFrame = mRectangleEditor.findItemEditorFrame();
			if (mItemEditorFrame != null) {
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						listLayer.deleteItem(mItemEditorFrame.getId());
					}
				});
			}
		}
		final String id = UtilLib.md5(System.currentTimeMillis() + "");
		idItemClickOLD = id;
		final Bitmap pBitmapTMP = pBitmap;

		handlerDoWork(new IHandler() {

			@Override
			public void doWork() {
				listLayer.addItem(new ItemLayerListView(pBitmapTMP, type, id));
				mRectangleEditor.addItemEditor(pBitmapTMP, type, id);
				mRectangleEditor.sortZindex(listLayer.getmListItemLayer());
				// The first free sprite reveals the layer panel and its toggle button, which start
				// hidden.
				if (btnShowHideLayer.getVisibility() == View.GONE) {
					frameListLayer.setVisibility(View.VISIBLE);
					btnShowHideLayer.setVisibility(View.VISIBLE);
					setVisiableLayoutOverlay(View.GONE);
				}
			}
		});
		mRectangleToolsSprite.showRectang();

	}

	/**
	 * Only the frame type opens SelectFrame; its result returns with requestCodeSelectFrame.
	 */
	public void nextSelectImage(String type) {
		Log.e("", "nextSelectImage type = " + type);
		if (type.equals(Constant.TYPE_FRAME)) {
			Intent mIntent = new Intent(this, SelectFrame.class);
			mIntent.putExtra("action", "action");
			startActivityForResult(mIntent, requestCodeSelectFrame);
		}

	}

	/**
	 * Only a frame changes the mask and capture region, and both follow that frame's height.
	 */
	public void resetF(Bitmap pBitmap, String type) {
		if (type.equals(Constant.TYPE_FRAME)) {
			mRectangleF.setPosition(0, mRectangleTop.getHeight()
					+ pBitmap.getHeight());
			pXstartCapture = 0;
			pYstartCapture = ConfigScreen.SCREENHEIGHT - pBitmap.getHeight()
					- (int) mRectangleTop.getHeight();
			pWidthCapture = pBitmap.getWidth();
			pHeightCapture = pBitmap.getHeight();
		}
	}

	/**
	 * Square region: 720 px wide under a 76 px top bar on a 1280 px screen gives capture y = 1280
	 * - 720 - 76 = 484.
	 */
	public void resetF() {
		int pWH = ConfigScreen.SCREENWIDTH;
		mRectangleF.setPosition(0, mRectangleTop.getHeight() + pWH);
		pXstartCapture = 0;
		pYstartCapture = ConfigScreen.SCREENHEIGHT - pWH
				- (int) mRectangleTop.getHeight();
		pWidthCapture = pWH;
		pHeightCapture = pWH;
	}

	/**
	 * Moves the mask off screen and captures the whole editor area: a 1075 px editor gives capture
	 * y = 1280 - 1075 - 76 = 129.
	 */
	public void resetRectangleF() {
		mRectangleF.setY(ConfigScreen.SCREENHEIGHT);
		pXstartCapture = 0;
		pYstartCapture = ConfigScreen.SCREENHEIGHT
				- (int) mRectangleEditor.getHeight()
				- (int) mRectangleTop.getHeight();
		pWidthCapture = (int) mRectangleEditor.getWidth();
		pHeightCapture = (int) mRectangleEditor.getHeight();
	}

	public Rectangle getmRectangleF() {
		return mRectangleF;
	}

	public void setmRectangleF(Rectangle mRectangleF) {
		this.mRectangleF = mRectangleF;
	}

	public void showDialogSave(final String pathImageSave) {
		handlerDoWork(new IHandler() {

			@Override
			public void doWork() {

				DialogSave mDialogSave = new DialogSave(MainGame.this,
						pathImageSave, "SAVE");
				mDialogSave.show();

			}
		});

	}

	/**
	 * The background's current colour, packed as ARGB, seeds the dialog. A chosen image is
	 * downloaded, and a chosen colour is applied at once.
	 */
	public void showDialogChooseBackground() {
		handlerDoWork(new IHandler() {

			@Override
			public void doWork() {
				Color mColor = mRectangleBackground.getColor();
				int color = mColor.getARGBPackedInt();
				DialogChooseBackground mChooseBackground = new DialogChooseBackground(
						MainGame.this, new IChangeBackground() {

							@Override
							public void onImageClick(String linkIamge) {
								downloadBackground(linkIamge);
							}

							@Override
							public void onColorClick(int color) {
								mRectangleBackground.setMyColor(color);
							}
						}, color);
				mChooseBackground.show();
			}
		});

	}

	/**
	 * A downloaded bitmap replaces the background texture; a null result shows a failure toast.
	 */
	public void downloadBackground(final String imagePath) {
		final IBitmap mDownloadImage = new IBitmap() {

			@Override
			public void onCompleted(Bitmap mBitmap) {
				if (mBitmap != null) {
					mRectangleBackground.reLoad(mBitmap);
				} else {
					handlerDoWork(new IHandler() {

						@Override
						public void doWork() {
							UtilLib.showToast(MainGame.this,
									"Download background not success");
						}
					});
				}
			}
		};

		handlerDoWork(new IHandler() {

			@Override
			public void doWork() {
				DialogDownloadImage mDialogDownloadImage = new DialogDownloadImage(
						MainGame.this, imagePath, mDownloadImage);
				mDialogDownloadImage.show();
			}
		});

	}

	public void sortChildren() {
		// Sorting runs on the engine update thread, not the thread that asked for it.
		mEngine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				mainScene.sortChildren();
			}
		});

	}

	/**
	 * The text dialog returns a rendered bitmap, which becomes a free sprite with an empty type.
	 */
	public void showDialogIbputText() {
		handlerDoWork(new IHandler() {

			@Override
			public void doWork() {
				IBitmap mIBitmap = new IBitmap() {

					@Override
					public void onCompleted(Bitmap mBitmap) {
						Log.e("", "mBitmap = " + mBitmap);
						if (mBitmap != null) {
							mBitmap = scaleBitmap(mBitmap);
							createSprite(mBitmap, "");
						}
					}
				};
				DialogInputText mDialogInputText = new DialogInputText(
						MainGame.this, mIBitmap);
				mDialogInputText.show();
			}
		});
	}

	/**
	 * Opens only while an editor sprite is selected. The result refills the selected cell for a
	 * clipping item; otherwise the old layer is deleted and a new sprite of the same type is
	 * created.
	 */
	public void showDialogEffects() {
		handlerDoWork(new IHandler() {

			@Override
			public void doWork() {
				IBitmap mIBitmap = new IBitmap() {

					@Override
					public void onCompleted(Bitmap mBitmap) {
						Log.e("", "mBitmap = " + mBitmap);
						String type = mRectangleEditor
								.getmSpriteSelectEditor().getType();
						if (mBitmap != null) {
							if (type.equals(Constant.TYPE_CLIPING)) {
								createItemClip(mBitmap);
							} else {
								listLayer.deleteItem(mRectangleEditor
										.getmSpriteSelectEditor().getId());
								createSprite(mBitmap, type);
							}
						}
					}
				};
				if (mRectangleEditor.getmSpriteSelectEditor() != null) {
					DialogEffectImage mDialogEffectImage = new DialogEffectImage(
							MainGame.this, mRectangleEditor
									.getmSpriteSelectEditor().getmBitmap(),
							mIBitmap);
					mDialogEffectImage.show();
				}
			}
		});
	}

	/**
	 * The bitmap, id and type are read when the dialog opens. A cropped clipping item refills its
	 * cell; any other item is replaced by a new sprite with an empty type.
	 */
	public void showDialogCropItem() {
		handlerDoWork(new IHandler() {

			@Override
			public void doWork() {
				if (mRectangleEditor.getmSpriteSelectEditor() != null) {
					final Bitmap mBitmap = mRectangleEditor
							.getmSpriteSelectEditor().getmBitmap();
					final String id = mRectangleEditor
							.getmSpriteSelectEditor().getId();
					final String type = mRectangleEditor
							.getmSpriteSelectEditor().getType();
					DialogCropImage mDialogCropImage = new DialogCropImage(
							MainGame.this, mBitmap, false, new ISaveCrop() {

								@Override
								public void onSave(Bitmap mBitmap,
										String filePath) {
									if (type.equals(Constant.TYPE_CLIPING)) {
										createItemClip(mBitmap);
									} else {
										listLayer.deleteItem(id);
										createSprite(mBitmap, "");
									}

								}
							});
					mDialogCropImage.show();
				}
			}
		});
	}

	public void showDialogIntruction() {
		handlerDoWork(new IHandler() {
			@Override
			public void doWork() {
				DialogIntruction mDialogIntruction = new DialogIntruction(
						MainGame.this);
				mDialogIntruction.show();
			}
		});
	}

	/**
	 * Does nothing until the grid sprite exists. The picker includes alpha, and each 0–255 channel
	 * becomes a 0–1 tint: 0x80FF0000 gives red 1, green 0, blue 0 and alpha 128/255 ≈ 0.5.
	 */
	public void createDialogChangeColorGridFrame() {
		if (mSpriteGridFrame != null) {
			handlerDoWork(new IHandler() {

				@Override
				public void doWork() {

					Color mColor = mSpriteGridFrame.getColor();
					int color = mColor.getARGBPackedInt();
					ColorPickerDialog mColorPickerDialog = new ColorPickerDialog(
							MainGame.this, color);
					mColorPickerDialog.setAlphaSliderVisible(true);
					mColorPickerDialog
							.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
								@Override
								public void onColorChanged(int color) {
									mSpriteGridFrame.setColor(
											android.graphics.Color.red(color) / 255f,
											android.graphics.Color.green(color) / 255f,
											android.graphics.Color.blue(color) / 255f,
											android.graphics.Color.alpha(color) / 255f);
								}
							});
					mColorPickerDialog.show();
				}
			});
		}

	}

	// ========DRAG LIST VIEW========

	private int mNumHeaders = 0;
	private int mNumFooters = 0;
	/**
	 * These settings are copied into the list fragment: drag start mode 1, removal off, sorting
	 * and dragging on.
	 */
	private int mDragStartMode = 1;
	private boolean mRemoveEnabled = false;
	private int mRemoveMode = 0;
	private boolean mSortEnabled = true;
	private boolean mDragEnabled = true;

	/**
	 * Keeps the fragment in listLayer and registers this activity for its callbacks before it is
	 * added in addViewMain.
	 */
	private Fragment getNewDslvFragment() {
		listLayer = DSLVFragment.newInstance(MainGame.this, mNumHeaders,
				mNumFooters);
		listLayer.removeMode = mRemoveMode;
		listLayer.removeEnabled = mRemoveEnabled;
		listLayer.dragStartMode = mDragStartMode;
		listLayer.sortEnabled = mSortEnabled;
		listLayer.dragEnabled = mDragEnabled;
		listLayer.setmIDSLVFragment(this);
		return listLayer;
	}

	/**
	 * Removes the matching editor sprite so the editor stays in step with the list.
	 */
	@Override
	public void onDeleteItem(String id) {
		mRectangleEditor.deleteItemEditor(id);

	}

	@Override
	public void onAddItem() {

	}

	/**
	 * The list's new order becomes the editor's z order.
	 */
	@Override
	public void onChangeData(ArrayList<ItemLayerListView> mListItemLayer) {
		mRectangleEditor.sortZindex(mListItemLayer);
	}

	/**
	 * Id of the layer last selected. An empty string means none, so unRegisterClip selects nothing
	 * again.
	 */
	String idItemClickOLD = "";

	@Override
	public void onItemClick(String id) {
		idItemClickOLD = id;
		mRectangleEditor.findItemSelect(id);
		mRectangleToolsSprite.showRectang();
	}

	// ========DRAG LIST VIEW========

	public RectangleToolsSprite getmRectangleToolsSprite() {
		return mRectangleToolsSprite;
	}

	public void setmRectangleToolsSprite(
			RectangleToolsSprite mRectangleToolsSprite) {
		this.mRectangleToolsSprite = mRectangleToolsSprite;
	}

	public RectangleEditor getmRectangleEditor() {
		return mRectangleEditor;
	}

	public void setmRectangleEditor(RectangleEditor mRectangleEditor) {
		this.mRectangleEditor = mRectangleEditor;
	}

	// ======CLICK BUTTON===========
	@Override
	public void onClick(View v) {
		// Only the two close buttons are handled; other ids, such as the sticker panel's, fall to
		// default.
		switch (v.getId()) {
		case R.id.btnCloseOverlay:
			clickButtonOverlay();
			break;
		case R.id.btnCloseBackgroundSticker:
			clickButtonBackgroundSticker();
			break;
		default:
			break;
		}
	}

	// ======CLICK BUTTON===========

	// =======OVERLAY===========

	int idOver[] = new int[] { R.drawable.over0, R.drawable.over1,
			R.drawable.over2, R.drawable.over3, R.drawable.over4,
			R.drawable.over5, R.drawable.over6, R.drawable.over7,
			R.drawable.over8, R.drawable.over9, R.drawable.over10,
			R.drawable.over11, R.drawable.over12, R.drawable.over13,
			R.drawable.over14, R.drawable.over15, R.drawable.over16,
			R.drawable.over17, R.drawable.over18, R.drawable.over19,
			R.drawable.over20, R.drawable.over21, R.drawable.over22,
			R.drawable.over23, R.drawable.over24, R.drawable.over25,
			R.drawable.over26, R.drawable.over27, R.drawable.over28,
			R.drawable.over29 };

	/**
	 * Inflates a "none" thumbnail and one thumbnail per overlay drawable on a worker thread, and
	 * attaches each through handlerDoWork. The selected thumbnail is drawn at 0.9 scale and the
	 * rest at 1.0.
	 */
	public void addOver() {

		final LinearLayout layoutListIamgeOverlay = (LinearLayout) layoutOverlay
				.findViewById(R.id.layoutListIamgeOverlay);
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Same integer arithmetic as addViewMain: 180 px on a 1280 px screen.
				int pHOverLay = (ConfigScreen.SCREENHEIGHT / 100) * 15;
				final View vItemNone = View.inflate(MainGame.this,
						R.layout.item_image3, null);
				final ImageView mImageViewNone = (ImageView) vItemNone
						.findViewById(R.id.image);
				mImageViewNone.setImageResource(R.drawable.image_none);
				mImageViewNone.getLayoutParams().width = pHOverLay;
				mImageViewNone.getLayoutParams().height = pHOverLay;
				mImageViewNone.setScaleX(0.9f);
				mImageViewNone.setScaleY(0.9f);
				// "None" starts as the selection.
				mImageViewOLDOverlay = mImageViewNone;
				vItemNone.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Choosing "none" frees the overlay texture and removes the overlay
						// sprite, then moves the highlight to this thumbnail.
						if (mBitmapTextureAtlasnOver != null) {
							mBitmapTextureAtlasnOver.unload();
						}
						if (mSpriteOver != null) {
							removeEntity(mSpriteOver);
						}
						if (mImageViewOLDOverlay == null) {
							mImageViewOLDOverlay = mImageViewNone;
						}
						mImageViewOLDOverlay.setScaleX(1f);
						mImageViewOLDOverlay.setScaleY(1f);
						mImageViewOLDOverlay = mImageViewNone;
						mImageViewOLDOverlay.setScaleX(0.9f);
						mImageViewOLDOverlay.setScaleY(0.9f);
					}
				});
				handlerDoWork(new IHandler() {

					@Override
					public void doWork() {
						layoutListIamgeOverlay.addView(vItemNone);
					}
				});

				for (int i = 0; i < idOver.length; i++) {
					final View vItem = View.inflate(MainGame.this,
							R.layout.item_image3, null);
					final ImageView mImageView = (ImageView) vItem
							.findViewById(R.id.image);
					mImageView.setImageResource(idOver[i]);

					mImageView.getLayoutParams().width = pHOverLay;
					mImageView.getLayoutParams().height = pHOverLay;
					vItem.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (mImageViewOLDOverlay == null) {
								mImageViewOLDOverlay = mImageView;
							} else if (mImageViewOLDOverlay == mImageView) {
								return;
							}
							loadOver(mImageView);
							mImageViewOLDOverlay.setScaleX(1f);
							mImageViewOLDOverlay.setScaleY(1f);
							mImageViewOLDOverlay = mImageView;
							mImageViewOLDOverlay.setScaleX(0.9f);
							mImageViewOLDOverlay.setScaleY(0.9f);
						}
					});
					handlerDoWork(new IHandler() {

						@Override
						public void doWork() {
							layoutListIamgeOverlay.addView(vItem);
						}
					});
				}
			}
		}).start();

	}

	/**
	 * Thumbnail currently drawn at 0.9 scale as the selection.
	 */
	ImageView mImageViewOLDOverlay = null;

	/**
	 * Draws the thumbnail as it is sized on screen into a bitmap, so the texture matches the
	 * thumbnail's resolution, e.g. 180x180. The previous overlay texture is unloaded, and the new
	 * sprite is added only after any old one has been removed.
	 */
	public void loadOver(ImageView mImageView) {

		Bitmap mBitmap = Bitmap.createBitmap(mImageView.getWidth(),
				mImageView.getHeight(), Bitmap.Config.ARGB_8888);

		Canvas mCanvas = new Canvas(mBitmap);
		// Lays the view out at its own size so draw paints it at the canvas origin.
		mImageView.layout(0, 0, mImageView.getWidth(), mImageView.getHeight());
		mImageView.draw(mCanvas);

		if (mBitmapTextureAtlasnOver != null) {
			mBitmapTextureAtlasnOver.unload();
		}
		/* Create the OpenGL texture. */
		mBitmapTextureAtlasnOver = new BitmapTextureAtlas(getTextureManager(),
				mBitmap.getWidth(), mBitmap.getHeight(),
				BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		final ITextureRegion mITextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromSource(mBitmapTextureAtlasnOver, getAtlasBitmap(
						mBitmap.getWidth(), mBitmap.getHeight(), mBitmap), 0,
						0);

		mBitmapTextureAtlasnOver.load();

		if (mSpriteOver != null) {
			removeEntity(mSpriteOver, new IClose() {

				@Override
				public void onClose() {
					addSpriteOver(mITextureRegion);
				}
			});
		} else {
			addSpriteOver(mITextureRegion);
		}
	}

	/**
	 * Current overlay sprite, null until the first overlay is chosen.
	 */
	Sprite mSpriteOver = null;

	public void addSpriteOver(ITextureRegion mITextureRegion) {

		// Stretched to fill the square overlay area whatever the texture size; alpha 0.25 makes it
		// a light tint over the frame.
		mSpriteOver = new Sprite(0, 0, mRectangleOver.getWidth(),
				mRectangleOver.getHeight(), mITextureRegion,
				mVertexBufferObjectManager);
		mSpriteOver.setAlpha(0.25f);
		mRectangleOver.attachChild(mSpriteOver);

	}

	// =======OVERLAY===========
}
