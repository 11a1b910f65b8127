// Stand-in for the maker's com.baselib ConfigScreen: the screen size and the engine's orientation and
// resolution policy, shared statically.
package com.baselib.myconfig;

import android.app.Activity;

import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class ConfigScreen {
	public static int SCREENWIDTH;
	public static int SCREENHEIGHT;
	public static RatioResolutionPolicy mRatioResolutionPolicy;
	public static ScreenOrientation mScreenOrientation;

	public static void ini(Activity mActivity) {
		SCREENWIDTH = mActivity.getWindowManager().getDefaultDisplay().getWidth();
		SCREENHEIGHT = mActivity.getWindowManager().getDefaultDisplay().getHeight();
	}
}
