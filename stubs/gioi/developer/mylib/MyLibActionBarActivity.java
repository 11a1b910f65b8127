// Working replacement for the maker's MyLibActionBarActivity, written from its callers: a support-v4
// FragmentActivity that keeps the theme's action bar; its ads are stand-ins that show nothing.
package gioi.developer.mylib;

import android.app.ProgressDialog;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

public class MyLibActionBarActivity extends FragmentActivity {
	ProgressDialog mProgressDialog;

	public void setMobilecore(boolean isMobilecore) {
	}

	public void setAdmob(boolean isAdmob) {
	}

	public void handlerDoWork(final IHandler mIHandler) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mIHandler.doWork();
			}
		});
	}

	public void doBackGround(final IDoBackGround mIDoBackGround) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				mIDoBackGround.onDoBackGround(false);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mIDoBackGround.onComplelted();
					}
				});
			}
		}).start();
	}

	public void showLoading() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setMessage("Loading...");
		}
		mProgressDialog.show();
	}

	public void hideLoading() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

	// The offer wall shows nothing; its callers use it to leave the screen.
	public void showOfferwall() {
		finish();
	}

	public void showOfferwallNotFinish() {
	}

	public void showStickee() {
	}

	public void showStickeeHandler(int timeDelay) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				showStickee();
			}
		}, timeDelay);
	}

	// No banner loads here, so the layout stays empty.
	public void addAdmob(int layoutId, String key) {
	}
}
