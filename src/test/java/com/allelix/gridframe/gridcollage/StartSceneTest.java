package com.allelix.gridframe.gridcollage;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;

import com.base.application.SharePref;
import com.baselib.myconfig.ConfigScreen;
import com.allelix.gridframe.gridcollage.dialog.DialogAbout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartSceneTest {
	StartScene mScene;

	void tap(float x, float y) {
		Robo.tap(mScene.mRenderSurfaceView, x, y);
	}

	String next() {
		Intent i = Robo.next(mScene);
		return i.getComponent() != null ? i.getComponent().getClassName() : i.getDataString();
	}

	@Test
	public void spritesOpenScreensAndBackAsks() {
		ActivityController<StartScene> c = Robolectric.buildActivity(StartScene.class).setup();
		mScene = c.get();
		float w = ConfigScreen.SCREENWIDTH, bw = w * 200 / 720, sw = w * 67 / 720;
		float pad = ConfigScreen.SCREENHEIGHT - 50 * mScene.getResources().getDisplayMetrics().density - w * 237 / 720;
		String store = "https://play.google.com/store/apps/details?id=" + mScene.getPackageName();
		tap(bw, pad);
		assertEquals(Constant.LINK_MOREAPP, next());
		tap(w - bw, pad);
		assertEquals(store, next());
		tap(w - 5 - sw / 2, 5 + sw * 31 / 67);
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d instanceof DialogAbout && d.isShowing());
		tap(bw, pad / 2);
		assertEquals(SelectFrame.class.getName(), next());
		c.pause().resume();
		tap(w - bw, pad / 2);
		assertEquals(MyPhoto.class.getName(), next());
		mScene.onBackPressed();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void updateCheckEverySixthLaunch() {
		SharePref pref = new SharePref(RuntimeEnvironment.getApplication());
		for (int count : new int[] { 0, 1, 2, 3, 4, 5, 0, 1 }) {
			Robolectric.buildActivity(StartScene.class).create();
			assertEquals(count, pref.getInt("CheckUpdate", -1));
		}
	}
}
