/*
 * A DialogMessage that shows the text_about string resource.
 */
package com.allelix.gridframe.gridcollage.dialog;

import android.content.Context;

import com.allelix.gridframe.gridcollage.R;

public class DialogAbout extends DialogMessage {

	public DialogAbout(Context mContext) {
		super(mContext, R.string.text_about);
	}
}
