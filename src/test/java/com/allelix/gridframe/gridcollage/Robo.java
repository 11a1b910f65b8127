// Shared test helper: the image server replacement behind the JVM proxy settings, waiting for worker
// threads and the main looper, and touches on views.
package com.allelix.gridframe.gridcollage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import imageserver.ImageServer;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

public class Robo {
	static ImageServer sServer;

	public static void startServer() throws Exception {
		if (sServer == null) {
			sServer = ImageServer.start(new File("../stubs/imageserver/data"), 0);
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + sServer.getPort());
	}

	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("condition not reached");
	}

	public static void settle() throws InterruptedException {
		for (int i = 0; i < 15; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	public static void touch(View v, float x, float y, int action) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	public static void tap(View v, float x, float y) {
		touch(v, x, y, MotionEvent.ACTION_DOWN);
		touch(v, x, y, MotionEvent.ACTION_UP);
	}

	public static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	public static <T extends Activity> T start(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}
}
