// Working replacement for the maker's UtilActivity, written from its callers: screens without the
// library's action bar lose their title bar.
package gioi.developer.util;

import android.app.Activity;
import android.view.Window;

import gioi.developer.mylib.MyLibActionBarActivity;

public class UtilActivity {
	public static void requestWindowFeature(Activity mActivity) {
		if (!(mActivity instanceof MyLibActionBarActivity)) {
			mActivity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
	}
}
