// The README's start command, not a test: launches the manifest's launcher activity (or the
// activity named by -Dstart) with the image server running, and prints the screen's views.
package com.allelix.gridframe.gridcollage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		Robo.startServer();
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest's launcher entry for this package.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		String name = System.getProperty("start", "");
		if (name.length() != 0) {
			// A -Dstart value is resolved against the package name, so "MainGame" becomes the
			// package name plus ".MainGame".
			intent.setClassName(context, context.getPackageName() + "." + name);
		}
		Activity activity = Robo.start((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
		Robo.settle();
		System.out.println("Started " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView(), "");
	}

	static void print(View v, String indent) {
		// A view that is not shown is skipped together with its whole subtree.
		if (!v.isShown()) {
			return;
		}
		String id = "";
		if (v.getId() != View.NO_ID) {
			// Views with an id print its resource entry name after #.
			id = " #" + v.getResources().getResourceEntryName(v.getId());
		}
		String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
		System.out.println(indent + v.getClass().getSimpleName() + id + text);
		if (v instanceof ViewGroup) {
			// Children are printed depth-first, each level indented two more spaces.
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
			}
		}
	}
}
