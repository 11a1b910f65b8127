// Stand-in for AndEngine's BaseBitmapTextureAtlasSourceDecorator: onLoadBitmap returns the source's
// bitmap after onDecorateBitmap drew on it.
package org.andengine.opengl.texture.atlas.bitmap.source.decorator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public abstract class BaseBitmapTextureAtlasSourceDecorator implements IBitmapTextureAtlasSource {
	protected final IBitmapTextureAtlasSource mBitmapTextureAtlasSource;
	protected Paint mPaint = new Paint();

	public BaseBitmapTextureAtlasSourceDecorator(IBitmapTextureAtlasSource pBitmapTextureAtlasSource) {
		mBitmapTextureAtlasSource = pBitmapTextureAtlasSource;
	}

	public int getTextureWidth() {
		return mBitmapTextureAtlasSource.getTextureWidth();
	}

	public int getTextureHeight() {
		return mBitmapTextureAtlasSource.getTextureHeight();
	}

	public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
		Bitmap bitmap = mBitmapTextureAtlasSource.onLoadBitmap(pBitmapConfig);
		try {
			// This stub draws straight on the source's bitmap, while AndEngine first makes a
			// mutable copy; here an immutable bitmap makes Canvas throw, which is logged, and the
			// bitmap comes back undecorated.
			onDecorateBitmap(new Canvas(bitmap));
		} catch (Exception e) {
			Log.e("AndEngine", "onDecorateBitmap", e);
		}
		return bitmap;
	}

	protected abstract void onDecorateBitmap(Canvas pCanvas) throws Exception;

	public abstract BaseBitmapTextureAtlasSourceDecorator deepCopy();
}
