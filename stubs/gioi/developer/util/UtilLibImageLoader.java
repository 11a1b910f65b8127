// Working replacement for the maker's UtilLibImageLoader, written from its callers: hands on to the
// universal-image-loader singleton, set up once with the default configuration.
package gioi.developer.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class UtilLibImageLoader {
	public static ImageLoader getImageLoader(Context mContext) {
		ImageLoader mImageLoader = ImageLoader.getInstance();
		if (!mImageLoader.isInited()) {
			mImageLoader.init(ImageLoaderConfiguration.createDefault(mContext.getApplicationContext()));
		}
		return mImageLoader;
	}

	// Guarded: UIL's destroy throws when the loader is not set up, e.g. after an earlier destroy.
	public static void destroy() {
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().destroy();
		}
	}
}
