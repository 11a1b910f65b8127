/*
 * Shows the bitmap in an ImageView subclass that draws the crop rectangle over it in red on each
 * draw. getCropRect turns the four SeekBar values into a rectangle in bitmap pixels. A SeekBar
 * change only redraws, and Save cuts that rectangle out with Bitmap.createBitmap, closes the
 * dialog and passes the piece to ISaveCrop.onSave.
 */
package com.allelix.gridframe.gridcollage.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.allelix.gridframe.gridcollage.MainGame;
import com.allelix.gridframe.gridcollage.R;
import com.allelix.gridframe.gridcollage.myinterface.ISaveCrop;

/**
 * The bitmap with a crop rectangle drawn over it; four SeekBars set the left, top, right and
 * bottom insets in percent (10 each at start, a centred 80% rectangle).
 */
public class DialogCropImage extends Dialog implements SeekBar.OnSeekBarChangeListener {
	Bitmap mBitmap;
	ImageView imageCrop;
	SeekBar seekLeft, seekTop, seekRight, seekBottom;

	public DialogCropImage(MainGame mMainGame, Bitmap mBitmap, boolean isSaveFile,
			final ISaveCrop mISaveCrop) {
		super(mMainGame);
		this.mBitmap = mBitmap;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_crop_image);
		final Paint mPaint = new Paint();
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(4);
		mPaint.setColor(Color.RED);
		imageCrop = new ImageView(mMainGame) {

			@Override
			protected void onDraw(Canvas canvas) {
				super.onDraw(canvas);
				RectF mRect = new RectF(getCropRect());
				// The rectangle is in bitmap pixels; the image matrix maps it onto the view's
				// scaled and shifted image so the outline lines up with the picture.
				getImageMatrix().mapRect(mRect);
				canvas.drawRect(mRect, mPaint);
			}
		};
		imageCrop.setImageBitmap(mBitmap);
		((FrameLayout) findViewById(R.id.layoutCrop)).addView(imageCrop);
		seekLeft = (SeekBar) findViewById(R.id.seekLeft);
		seekTop = (SeekBar) findViewById(R.id.seekTop);
		seekRight = (SeekBar) findViewById(R.id.seekRight);
		seekBottom = (SeekBar) findViewById(R.id.seekBottom);
		seekLeft.setOnSeekBarChangeListener(this);
		seekTop.setOnSeekBarChangeListener(this);
		seekRight.setOnSeekBarChangeListener(this);
		seekBottom.setOnSeekBarChangeListener(this);
		findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Rect mRect = getCropRect();
				Bitmap mBitmapCrop = Bitmap.createBitmap(DialogCropImage.this.mBitmap,
						mRect.left, mRect.top, mRect.width(), mRect.height());
				// The dialog closes before the callback runs.
				dismiss();
				mISaveCrop.onSave(mBitmapCrop, null);
			}
		});
	}

	Rect getCropRect() {
		int w = mBitmap.getWidth();
		int h = mBitmap.getHeight();
		// Integer math truncates: a 400x300 bitmap with all four at 10 gives left 40, top 30,
		// right 360, bottom 270, a 320x240 crop.
		return new Rect(w * seekLeft.getProgress() / 100, h * seekTop.getProgress() / 100,
				w - w * seekRight.getProgress() / 100, h - h * seekBottom.getProgress() / 100);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only a redraw; onDraw recomputes the rectangle from the SeekBars.
		imageCrop.invalidate();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
