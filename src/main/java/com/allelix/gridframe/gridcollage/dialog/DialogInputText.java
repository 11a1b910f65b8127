/*
 * Asks for a line of text and renders it as a black, anti-aliased bitmap at text size 80, cut
 * tightly to the text, then hands it to the IBitmap callback. Empty input keeps the dialog open
 * and shows a toast instead.
 */
package com.allelix.gridframe.gridcollage.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.allelix.gridframe.gridcollage.MainGame;
import com.allelix.gridframe.gridcollage.R;
import com.allelix.gridframe.gridcollage.myinterface.IBitmap;

import gioi.developer.util.UtilLib;

public class DialogInputText extends Dialog {

	public DialogInputText(final MainGame mMainGame, final IBitmap mIBitmap) {
		super(mMainGame);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_input_text);
		final EditText edtText = (EditText) findViewById(R.id.edtText);
		findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String text = edtText.getText().toString();
				if (text.length() == 0) {
					UtilLib.showToast(mMainGame, "Please input text");
					return;
				}
				Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
				mPaint.setTextSize(80);
				mPaint.setColor(Color.BLACK);
				// Width is the measured advance rounded up, height the font's ascent-to-descent
				// span; both floor at 1 because createBitmap rejects a zero size. If ascent were
				// -74.3 and descent 19.5, the height would be ceil(93.8) = 94.
				int pWidth = Math.max(1, (int) Math.ceil(mPaint.measureText(text)));
				int pHeight = Math.max(1, (int) Math.ceil(mPaint.descent() - mPaint.ascent()));
				Bitmap mBitmap = Bitmap.createBitmap(pWidth, pHeight, Bitmap.Config.ARGB_8888);
				// Drawing on the baseline at -ascent puts the tops of the tallest glyphs at row 0.
				new Canvas(mBitmap).drawText(text, 0, -mPaint.ascent(), mPaint);
				dismiss();
				mIBitmap.onCompleted(mBitmap);
			}
		});
	}
}
