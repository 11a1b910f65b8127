/*
 * Previews one colour effect at a time on a copy of the bitmap and, on Apply, closes and hands the
 * chosen copy back through IBitmap. Each button rebuilds the preview from the untouched original,
 * so effects never stack: Sepia pressed after Invert shows plain sepia.
 */
package com.allelix.gridframe.gridcollage.effectimage;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.allelix.gridframe.gridcollage.MainGame;
import com.allelix.gridframe.gridcollage.R;
import com.allelix.gridframe.gridcollage.myinterface.IBitmap;

/** Grayscale, Sepia and Invert previews of the bitmap; Apply gives the last one, or the original. */
public class DialogEffectImage extends Dialog implements View.OnClickListener {
	/**
	 * mBitmap is the untouched input; mBitmapEffect holds the latest preview and stays null until
	 * an effect button is pressed.
	 */
	Bitmap mBitmap, mBitmapEffect;
	IBitmap mIBitmap;
	ImageView imageEffect;

	public DialogEffectImage(MainGame mMainGame, Bitmap mBitmap, IBitmap mIBitmap) {
		super(mMainGame);
		this.mBitmap = mBitmap;
		this.mIBitmap = mIBitmap;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_effect_image);
		imageEffect = (ImageView) findViewById(R.id.imageEffect);
		imageEffect.setImageBitmap(mBitmap);
		findViewById(R.id.btnGrayscale).setOnClickListener(this);
		findViewById(R.id.btnSepia).setOnClickListener(this);
		findViewById(R.id.btnInvert).setOnClickListener(this);
		findViewById(R.id.btnApply).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		ColorMatrix mColorMatrix = new ColorMatrix();
		switch (v.getId()) {
		case R.id.btnApply:
			dismiss();
			mIBitmap.onCompleted(mBitmapEffect != null ? mBitmapEffect : mBitmap);
			return;
		case R.id.btnInvert:
			// Each colour channel becomes 255 minus itself while alpha is kept, so a red of 200
			// becomes 55.
			mColorMatrix.set(new float[] { -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255,
					0, 0, 0, 1, 0 });
			break;
		case R.id.btnSepia:
			// Greyscale first, then per-channel scaling: a grey of 200 becomes red 200, green 190,
			// blue 164.
			mColorMatrix.setSaturation(0);
			ColorMatrix mSepia = new ColorMatrix();
			mSepia.setScale(1f, 0.95f, 0.82f, 1f);
			mColorMatrix.postConcat(mSepia);
			break;
		default:
			// Only btnGrayscale reaches this branch, since Apply returns and the other two buttons
			// have their own cases.
			mColorMatrix.setSaturation(0);
		}
		Paint mPaint = new Paint();
		mPaint.setColorFilter(new ColorMatrixColorFilter(mColorMatrix));
		mBitmapEffect = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		new Canvas(mBitmapEffect).drawBitmap(mBitmap, 0, 0, mPaint);
		imageEffect.setImageBitmap(mBitmapEffect);
	}
}
