package com.allelix.gridframe.gridcollage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.allelix.gridframe.gridcollage.dialog.DialogAbout;
import com.allelix.gridframe.gridcollage.dialog.DialogExit;
import com.allelix.gridframe.gridcollage.dialog.DialogIntruction;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyMenuTest {
	MyMenu mMenu;
	File mTmp = new File(Config.PATH_FILE_TMP + Config.NAME_FILE_TMP_DOWNLOAD);

	@Before
	public void setUp() {
		mTmp.delete();
		mMenu = Robo.start(MyMenu.class, null);
	}

	void click(int id) {
		mMenu.findViewById(id).performClick();
	}

	void menu(int id) {
		shadowOf(mMenu).clickMenuItem(id);
	}

	void assertView(String url) {
		Intent i = Robo.next(mMenu);
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(url, i.getDataString());
	}

	String store() {
		return "https://play.google.com/store/apps/details?id=" + mMenu.getPackageName();
	}

	static Dialog shown(Class<?> c) {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(c.isInstance(d) && d.isShowing());
		return d;
	}

	@Test
	public void buttonsOpenScreensPagesAndAbout() {
		assertTrue(new File(Config.PATH_FILE_ROOT).isDirectory());
		assertTrue(mTmp.isFile() && mTmp.length() == 0);
		click(R.id.btnStart);
		assertEquals(SelectFrame.class.getName(), Robo.next(mMenu).getComponent().getClassName());
		click(R.id.btnAlbum);
		assertEquals(MyPhoto.class.getName(), Robo.next(mMenu).getComponent().getClassName());
		click(R.id.btnMore);
		assertView(Constant.LINK_MOREAPP);
		click(R.id.btnRate);
		assertView(store());
		View setting = mMenu.findViewById(R.id.btnSetting);
		Robo.touch(setting, 5, 5, MotionEvent.ACTION_DOWN);
		assertNull(ShadowDialog.getLatestDialog());
		Robo.touch(setting, 5, 5, MotionEvent.ACTION_UP);
		shown(DialogAbout.class);
	}

	@Test
	public void optionsMenu() {
		menu(R.id.action_intruction);
		shown(DialogIntruction.class);
		menu(R.id.action_feedback);
		Intent i = Robo.next(mMenu);
		assertEquals(Intent.ACTION_CHOOSER, i.getAction());
		Intent mail = i.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals(Constant.EMAIL_FEEDBACK, mail.getDataString());
		menu(R.id.action_update);
		assertView(store());
		menu(R.id.action_follow);
		assertView(Constant.LINK_FANPAGE);
		menu(R.id.action_rate);
		assertView(store());
		menu(R.id.action_about);
		shown(DialogAbout.class);
	}

	@Test
	public void backAsksBeforeLeaving() {
		mMenu.onBackPressed();
		shown(DialogExit.class).findViewById(R.id.btnNo).performClick();
		assertFalse(mMenu.isFinishing());
		mMenu.onBackPressed();
		shown(DialogExit.class).findViewById(R.id.btnYes).performClick();
		assertTrue(mMenu.isFinishing());
	}
}
