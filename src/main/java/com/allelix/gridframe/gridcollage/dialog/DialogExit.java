/*
 * An exit confirmation that reuses the delete-confirmation dialog and its IDialogDelete yes and no
 * callbacks, changing only the title and message.
 */
package com.allelix.gridframe.gridcollage.dialog;

import android.content.Context;

import com.allelix.gridframe.gridcollage.myinterface.IDialogDelete;

public class DialogExit extends DialogConfirmDelete {

	public DialogExit(Context mContext, IDialogDelete mIDialogDelete) {
		super(mContext, mIDialogDelete);
		setTitleAndMessage("Exit", "Do you want to exit?");
	}
}
