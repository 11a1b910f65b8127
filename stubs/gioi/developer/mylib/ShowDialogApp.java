// Working replacement for the maker's ShowDialogApp, written from its caller: an exit dialog; Yes
// finishes the activity, No dismisses.
package gioi.developer.mylib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class ShowDialogApp {
	Activity mActivity;

	public ShowDialogApp(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public void show() {
		new AlertDialog.Builder(mActivity).setMessage("Exit?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mActivity.finish();
					}
				}).setNegativeButton("No", null).show();
	}
}
