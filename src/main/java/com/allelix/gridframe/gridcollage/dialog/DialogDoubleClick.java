/*
 * A message dialog with the double-click hint text; DialogMessage supplies the layout, the text
 * view and the close button.
 */
package com.allelix.gridframe.gridcollage.dialog;

import com.allelix.gridframe.gridcollage.MainGame;
import com.allelix.gridframe.gridcollage.R;

public class DialogDoubleClick extends DialogMessage {

	public DialogDoubleClick(MainGame mMainGame) {
		super(mMainGame, R.string.text_double_click);
	}
}
