/*
 * Fills layoutColor with one clickable view per entry of COLORS and wires the Image button. Either
 * choice closes the dialog: a swatch after passing its colour to IChangeBackground.onColorClick,
 * the Image button after calling MainGame.getImageBackground.
 */
package com.allelix.gridframe.gridcollage.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.allelix.gridframe.gridcollage.MainGame;
import com.allelix.gridframe.gridcollage.R;
import com.allelix.gridframe.gridcollage.myinterface.IChangeBackground;

/** A row of colour swatches (children of layoutColor) and an Image button opening the background panel. */
public class DialogChooseBackground extends Dialog {
	static final int COLORS[] = { Color.WHITE, Color.BLACK, Color.GRAY, Color.RED,
			Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA };

	public DialogChooseBackground(final MainGame mMainGame,
			final IChangeBackground mIChangeBackground, int currentColor) {
		super(mMainGame);
		// The no-title feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_choose_background);
		LinearLayout layoutColor = (LinearLayout) findViewById(R.id.layoutColor);
		for (final int color : COLORS) {
			View mView = new View(mMainGame);
			mView.setBackgroundColor(color);
			mView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mIChangeBackground.onColorClick(color);
					dismiss();
				}
			});
			// Zero width with weight 1 splits the row equally: the eight swatches each get an
			// eighth of the width, less the 2-pixel margins.
			LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.MATCH_PARENT, 1);
			mParams.setMargins(2, 2, 2, 2);
			layoutColor.addView(mView, mParams);
		}
		findViewById(R.id.btnImage).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mMainGame.getImageBackground();
				dismiss();
			}
		});
	}
}
