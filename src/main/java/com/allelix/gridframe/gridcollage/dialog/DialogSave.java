/*
 * Previews a saved image from its file path and offers sharing it or closing. The file is decoded
 * once, when the dialog is built, so it must already exist by then.
 */
package com.allelix.gridframe.gridcollage.dialog;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.allelix.gridframe.gridcollage.MainGame;
import com.allelix.gridframe.gridcollage.R;

import gioi.developer.util.UtilLib;

public class DialogSave extends Dialog {

	public DialogSave(final MainGame mMainGame, final String path, String action) {
		super(mMainGame);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_save);
		((ImageView) findViewById(R.id.imageSave)).setImageBitmap(BitmapFactory.decodeFile(path));
		findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sharing hands UtilLib the same file path, the package name and a caption built
				// from the package name.
				UtilLib.shareImageAndText(mMainGame, path, mMainGame.getPackageName(),
						"Photo create by https://play.google.com/store/apps/details?id="
								+ mMainGame.getPackageName());
			}
		});
		findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
