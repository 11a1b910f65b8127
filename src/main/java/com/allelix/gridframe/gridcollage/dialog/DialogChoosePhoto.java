/*
 * Offers gallery or camera: a tap on either starts MainGame's matching picker with its request
 * code and closes the dialog.
 */
package com.allelix.gridframe.gridcollage.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.allelix.gridframe.gridcollage.MainGame;
import com.allelix.gridframe.gridcollage.R;

public class DialogChoosePhoto extends Dialog implements View.OnClickListener {
	MainGame mMainGame;

	public DialogChoosePhoto(MainGame mMainGame) {
		super(mMainGame);
		this.mMainGame = mMainGame;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_choose_photo);
		findViewById(R.id.btnGallery).setOnClickListener(this);
		findViewById(R.id.btnCamera).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnGallery) {
			mMainGame.pickFile(MainGame.requestCodeChooseFile);
		} else {
			mMainGame.pickCamera(MainGame.requestCodeChooseCamera);
		}
		dismiss();
	}
}
