// Working replacement for the maker's UtilLib, written from its callers. The store's version check
// is a stand-in that finds no newer version.
package gioi.developer.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

public class UtilLib {
	public static String md5(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void showDetailApp(Context mContext, String pkg) {
		actionView(mContext, "https://play.google.com/store/apps/details?id=" + pkg);
	}

	public static void actionView(Context mContext, String url) {
		Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		if (!(mContext instanceof Activity)) {
			mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		mContext.startActivity(mIntent);
	}

	public static void showToast(Context mContext, String text) {
		Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
	}

	public static void shareImageAndText(Activity mActivity, String path, String pkg, String text) {
		Intent mIntent = new Intent(Intent.ACTION_SEND);
		mIntent.setType("image/*");
		mIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		mIntent.putExtra(Intent.EXTRA_TEXT, text);
		mActivity.startActivity(Intent.createChooser(mIntent, "Share"));
	}

	public static Bitmap getResizedBitmap(Bitmap mBitmap, int newWidth, int newHeight) {
		return Bitmap.createScaledBitmap(mBitmap, newWidth, newHeight, true);
	}

	public static void checkVersioncodeForUpdate(Activity mActivity) {
	}
}
