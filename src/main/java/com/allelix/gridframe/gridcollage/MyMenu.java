/*
 * Main menu activity. On creation it sizes the screen, hosts FragmentMenu, makes sure the photo
 * and temp folders and an empty download file exist, and sets up ads. The fragment's buttons call
 * back into nextSelectFrame, nextMyPhoto and nextApplicationOther. The options menu and the
 * settings button open info dialogs, mail, the store page or the fan page, and back always goes
 * through an exit dialog.
 */
package com.allelix.gridframe.gridcollage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.baselib.myconfig.ConfigScreen;
import com.allelix.gridframe.gridcollage.dialog.DialogAbout;
import com.allelix.gridframe.gridcollage.dialog.DialogExit;
import com.allelix.gridframe.gridcollage.dialog.DialogIntruction;
import com.allelix.gridframe.gridcollage.myinterface.IDialogDelete;

import gioi.developer.mylib.IHandler;
import gioi.developer.mylib.MyLibActionBarActivity;
import gioi.developer.util.UtilActivity;
import gioi.developer.util.UtilLib;

import java.io.File;
import java.io.IOException;

import org.andengine.util.FileUtils;

public class MyMenu extends MyLibActionBarActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setMobilecore(true);
		setAdmob(true);
		super.onCreate(savedInstanceState);

		UtilActivity.requestWindowFeature(this);
		// ConfigScreen.ini runs before the fragment is added, since FragmentMenu sizes its views
		// from ConfigScreen.
		ConfigScreen.ini(this);

		setContentView(R.layout.activity_main_menu);

		ImageView btnSetting = (ImageView) findViewById(R.id.btnSetting);

		btnSetting.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true below keeps the gesture, which ACTION_UP needs in order to reach
				// this listener; the dialog opens on release, after the shrink is undone.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setScaleX(0.9f);
					v.setScaleY(0.9f);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setScaleX(1.0f);
					v.setScaleY(1.0f);

					DialogAbout mDialogAbout = new DialogAbout(MyMenu.this);
					mDialogAbout.show();
				}
				return true;
			}
		});

		FragmentMenu mFragmentMenu = new FragmentMenu(this);

		// On recreation the fragment manager restores the fragment itself, so adding it again
		// would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, mFragmentMenu).commit();
		}

		File mFile = new File(Config.PATH_FILE_ROOT);
		if (!mFile.isDirectory()) {
			mFile.mkdirs();
		}
		// Checked again because mkdirs may fail, for example without storage access; then both
		// paths switch to the app's folder on external storage.
		mFile = new File(Config.PATH_FILE_ROOT);
		if (mFile.exists()) {
			mFile = new File(Config.PATH_FILE_TMP);
			if (!mFile.isDirectory()) {
				mFile.mkdirs();
			}
		} else {
			// fall back to the app's external storage folder
			Config.PATH_FILE_TMP = FileUtils.getAbsolutePathOnExternalStorage(
					this, "");
			Config.PATH_FILE_ROOT = Config.PATH_FILE_TMP;
			File fp = new File(Config.PATH_FILE_TMP);
			if (!fp.isDirectory()) {
				fp.mkdirs();
			}
		}

		// An empty file is created if missing; an IOException is only printed.
		String pathNewFile = Config.PATH_FILE_TMP
				+ Config.NAME_FILE_TMP_DOWNLOAD;

		File f = new File(pathNewFile);
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		handlerDoWork(new IHandler() {

			@Override
			public void doWork() {
				// Ads are shown 3000 ms after this runs, through a Handler on the thread that runs
				// doWork.
				Handler mHandler = new Handler();
				mHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						showOfferwallNotFinish();
						showStickee();
					}
				}, 3000);
				
			}
		});
		showStickeeHandler(15000);

		addAdmob(R.id.layoutAdmob, Config.keyAdmob);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu mMenu) {
		getMenuInflater().inflate(R.menu.list_item_menu, mMenu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();
		// Update and rate both open the same store page for this package.
		if (id == R.id.action_intruction) {
			DialogIntruction mDialogIntruction = new DialogIntruction(this);
			mDialogIntruction.show();
		} else if (id == R.id.action_feedback) {
			Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(Constant.EMAIL_FEEDBACK));
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
			startActivity(Intent.createChooser(emailIntent, "Chooser App"));
		} else if (id == R.id.action_update) {
			UtilLib.showDetailApp(this, getPackageName());
		} else if (id == R.id.action_follow) {
			UtilLib.actionView(this, Constant.LINK_FANPAGE);
		} else if (id == R.id.action_rate) {
			UtilLib.showDetailApp(this, getPackageName());
		} else if (id == R.id.action_about) {
			DialogAbout mDialogAbout = new DialogAbout(this);
			mDialogAbout.show();
		} else {
			// Unhandled items go to the base class; every handled one returns true.
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**
	 * super.onBackPressed is never called, so back only opens the exit dialog; Yes shows the
	 * offerwall and No does nothing.
	 */
	@Override
	public void onBackPressed() {
		DialogExit mDialogExit = new DialogExit(MyMenu.this,
				new IDialogDelete() {

					@Override
					public void OnYesClick() {
						showOfferwall();
					}

					@Override
					public void OnNoClieck() {

					}
				});
		mDialogExit.show();
	}

	public void nextSelectFrame() {
		Intent mIntent = new Intent(MyMenu.this, SelectFrame.class);
		startActivity(mIntent);
	}

	public void nextMyPhoto() {
		Intent mIntent = new Intent(MyMenu.this, MyPhoto.class);
		startActivity(mIntent);
	}

	/**
	 * Any failure to start the viewer, such as no app for the link, is ignored.
	 */
	public void nextApplicationOther() {
		try {
			Intent marketIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(Constant.LINK_MOREAPP));
			startActivity(marketIntent);
		} catch (Exception mException) {
		}
	}

}
