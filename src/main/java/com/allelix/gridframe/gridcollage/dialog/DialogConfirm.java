/*
 * An exit confirmation built on DialogConfirmDelete: Yes finishes the MainGame activity, No does
 * nothing, and the base dialog closes after either.
 */
package com.allelix.gridframe.gridcollage.dialog;

import com.allelix.gridframe.gridcollage.MainGame;
import com.allelix.gridframe.gridcollage.myinterface.IDialogDelete;

public class DialogConfirm extends DialogConfirmDelete {

	public DialogConfirm(final MainGame mMainGame) {
		super(mMainGame, new IDialogDelete() {

			@Override
			public void OnYesClick() {
				mMainGame.finish();
			}

			@Override
			public void OnNoClieck() {

			}
		});
		setTitleAndMessage("Exit", "Do you want to leave the editor?");
	}
}
