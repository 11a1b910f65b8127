/*
 * Builds the start screen inside MyMenu: a square photo sized from the screen width and four
 * buttons. Their clicks call back into the hosting MyMenu to open frame selection, the album,
 * other apps, or the store page.
 */
package com.allelix.gridframe.gridcollage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baselib.myconfig.ConfigScreen;

import gioi.developer.util.UtilLib;

public class FragmentMenu extends Fragment implements View.OnClickListener {
	MyMenu mMenu;

	public FragmentMenu(MyMenu mMenu) {
		this.mMenu = mMenu;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_menu, null);

		ImageView photo = (ImageView) v.findViewById(R.id.photo);
		// Divides before multiplying, so a 1080 px wide screen gives 1080 / 5 * 4 = 864 px on each
		// side.
		photo.getLayoutParams().width = ConfigScreen.SCREENWIDTH / 5 * 4;
		photo.getLayoutParams().height = ConfigScreen.SCREENWIDTH / 5 * 4;

		LinearLayout btnStart = (LinearLayout) v.findViewById(R.id.btnStart);
		btnStart.setOnClickListener(this);
		LinearLayout btnAlbum = (LinearLayout) v.findViewById(R.id.btnAlbum);
		btnAlbum.setOnClickListener(this);
		LinearLayout btnMore = (LinearLayout) v.findViewById(R.id.btnMore);
		btnMore.setOnClickListener(this);
		LinearLayout btnRate = (LinearLayout) v.findViewById(R.id.btnRate);
		btnRate.setOnClickListener(this);

		// Every button is one fifteenth of screen height, e.g. 1920 / 15 = 128 px.
		int pH = ConfigScreen.SCREENHEIGHT / 15;

		btnStart.getLayoutParams().height = pH;
		btnAlbum.getLayoutParams().height = pH;
		btnMore.getLayoutParams().height = pH;
		btnRate.getLayoutParams().height = pH;

		return v;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnMore:
			mMenu.nextApplicationOther();
			break;
		case R.id.btnStart:
			mMenu.nextSelectFrame();
			break;
		case R.id.btnAlbum:
			mMenu.nextMyPhoto();
			break;
		case R.id.btnRate:
			// Rate opens this app's own store page using the activity's package name.
			UtilLib.showDetailApp(mMenu, mMenu.getPackageName());
			break;
		default:
			break;
		}

	}
}
