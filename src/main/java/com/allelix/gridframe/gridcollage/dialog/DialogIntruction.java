/*
 * A message dialog showing the instruction text resource through the shared DialogMessage layout.
 */
package com.allelix.gridframe.gridcollage.dialog;

import android.content.Context;

import com.allelix.gridframe.gridcollage.R;

public class DialogIntruction extends DialogMessage {

	public DialogIntruction(Context mContext) {
		super(mContext, R.string.text_intruction);
	}
}
