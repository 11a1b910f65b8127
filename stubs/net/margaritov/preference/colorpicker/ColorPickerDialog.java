// Working replacement for margaritov's ColorPickerDialog, written from its caller: alpha, red, green
// and blue sliders (tags "alpha", "red", "green", "blue") over a preview; "OK" (tag "ok") reports
// the colour.
package net.margaritov.preference.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Unlike margaritov's dialog, which picks from a hue bar and a saturation/value square, the colour
 * here is just the slider values packed by Color.argb, so sliders at 255, 255, 0, 0 give opaque
 * red.
 */
public class ColorPickerDialog extends Dialog implements SeekBar.OnSeekBarChangeListener {
	public interface OnColorChangedListener {
		void onColorChanged(int color);
	}

	SeekBar[] mSeekBars = new SeekBar[4];
	View mPreview;
	OnColorChangedListener mListener;

	public ColorPickerDialog(Context context, int initialColor) {
		super(context);
		LinearLayout mLayout = new LinearLayout(context);
		mLayout.setOrientation(LinearLayout.VERTICAL);
		mPreview = new View(context);
		mLayout.addView(mPreview, LinearLayout.LayoutParams.MATCH_PARENT, 120);
		String[] tags = { "alpha", "red", "green", "blue" };
		int[] values = { Color.alpha(initialColor), Color.red(initialColor),
				Color.green(initialColor), Color.blue(initialColor) };
		for (int i = 0; i < 4; i++) {
			mSeekBars[i] = new SeekBar(context);
			mSeekBars[i].setMax(255);
			mSeekBars[i].setProgress(values[i]);
			mSeekBars[i].setTag(tags[i]);
			mSeekBars[i].setOnSeekBarChangeListener(this);
			mLayout.addView(mSeekBars[i]);
		}
		setAlphaSliderVisible(false);
		Button btnOk = new Button(context);
		btnOk.setText("OK");
		btnOk.setTag("ok");
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mListener.onColorChanged(getColor());
				dismiss();
			}
		});
		mLayout.addView(btnOk);
		setContentView(mLayout);
		mPreview.setBackgroundColor(getColor());
	}

	int getColor() {
		return Color.argb(mSeekBars[0].getProgress(), mSeekBars[1].getProgress(),
				mSeekBars[2].getProgress(), mSeekBars[3].getProgress());
	}

	public void setAlphaSliderVisible(boolean visible) {
		mSeekBars[0].setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setOnColorChangedListener(OnColorChangedListener listener) {
		mListener = listener;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		mPreview.setBackgroundColor(getColor());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
