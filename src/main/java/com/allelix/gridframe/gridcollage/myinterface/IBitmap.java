/*
 * Callback for a finished bitmap; the download dialog passes null on failure.
 */
package com.allelix.gridframe.gridcollage.myinterface;

import android.graphics.Bitmap;

public interface IBitmap {
	void onCompleted(Bitmap mBitmap);
}
