/*
 * Yes and no callbacks for confirmation dialogs such as DialogExit.
 */
package com.allelix.gridframe.gridcollage.myinterface;

public interface IDialogDelete {
	void OnYesClick();

	void OnNoClieck();
}
