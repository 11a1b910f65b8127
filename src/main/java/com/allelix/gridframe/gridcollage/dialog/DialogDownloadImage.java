/*
 * Shows a loading layout while download() fetches the link on a worker thread, then closes itself
 * and passes the result to the IBitmap callback back on the UI thread. The callback always runs
 * after dismiss(), and it gets null when the request, the copy or the decode fails.
 */
package com.allelix.gridframe.gridcollage.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Window;

import com.allelix.gridframe.gridcollage.Config;
import com.allelix.gridframe.gridcollage.MainGame;
import com.allelix.gridframe.gridcollage.R;
import com.allelix.gridframe.gridcollage.myinterface.IBitmap;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads the link into the temp file on a worker thread, then gives the decoded bitmap, or null. */
public class DialogDownloadImage extends Dialog {
	MainGame mMainGame;
	String link;
	IBitmap mIBitmap;

	public DialogDownloadImage(MainGame mMainGame, String link, IBitmap mIBitmap) {
		super(mMainGame);
		this.mMainGame = mMainGame;
		this.link = link;
		this.mIBitmap = mIBitmap;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_download_image);
	}

	@Override
	public void show() {
		super.show();
		new Thread(new Runnable() {

			@Override
			public void run() {
				final Bitmap mBitmap = download();
				// dismiss() and the callback touch views, so both are posted back to the
				// activity's UI thread.
				mMainGame.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						dismiss();
						mIBitmap.onCompleted(mBitmap);
					}
				});
			}
		}).start();
	}

	Bitmap download() {
		// Every download writes to this one path, so a later download overwrites the earlier file.
		String path = Config.PATH_FILE_TMP + Config.NAME_FILE_TMP_DOWNLOAD;
		try {
			HttpURLConnection mConnection = (HttpURLConnection) new URL(link).openConnection();
			// Any status other than 200, such as a redirect or a 404, yields null without reading
			// the body.
			if (mConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = mConnection.getInputStream();
			OutputStream out = new FileOutputStream(path);
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
			// decodeFile returns null when the saved bytes are not an image, which reaches the
			// callback as a failure.
			return BitmapFactory.decodeFile(path);
		} catch (Exception e) {
			return null;
		}
	}
}
