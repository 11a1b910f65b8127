/*
 * Receives a cropped bitmap together with a file path.
 */
package com.allelix.gridframe.gridcollage.myinterface;

import android.graphics.Bitmap;

public interface ISaveCrop {
	void onSave(Bitmap mBitmap, String filePath);
}
