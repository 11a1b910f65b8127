/*
 * Builds a titleless dialog from a string resource id: the text goes into the message view and the
 * close button only dismisses it. Subclasses pass just the id.
 */
package com.allelix.gridframe.gridcollage.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.allelix.gridframe.gridcollage.R;

/** A text and a close button: the base of DialogAbout, DialogIntruction and DialogDoubleClick. */
public class DialogMessage extends Dialog {

	public DialogMessage(Context mContext, int idText) {
		super(mContext);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_message);
		((TextView) findViewById(R.id.txtMessage)).setText(idText);
		findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
