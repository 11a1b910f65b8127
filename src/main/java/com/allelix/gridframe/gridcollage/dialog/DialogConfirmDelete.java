/*
 * Runs the IDialogDelete callback for the pressed button and only then dismisses, so the callback
 * runs before the dialog closes.
 */
package com.allelix.gridframe.gridcollage.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.allelix.gridframe.gridcollage.R;
import com.allelix.gridframe.gridcollage.myinterface.IDialogDelete;

/** A title, a message and Yes/No; also the base of DialogExit and DialogConfirm. */
public class DialogConfirmDelete extends Dialog implements View.OnClickListener {
	IDialogDelete mIDialogDelete;

	public DialogConfirmDelete(Context mContext, IDialogDelete mIDialogDelete) {
		super(mContext);
		this.mIDialogDelete = mIDialogDelete;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_yes_no);
		findViewById(R.id.btnYes).setOnClickListener(this);
		findViewById(R.id.btnNo).setOnClickListener(this);
	}

	/**
	 * Looks the text views up on each call, so it works only after setContentView, which the
	 * constructor has already done.
	 */
	public void setTitleAndMessage(String title, String message) {
		((TextView) findViewById(R.id.txtTitle)).setText(title);
		((TextView) findViewById(R.id.txtMessage)).setText(message);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnYes) {
			mIDialogDelete.OnYesClick();
		} else {
			mIDialogDelete.OnNoClieck();
		}
		dismiss();
	}
}
