/*
 * Shows the user's saved photos in a grid, reusing the fragment_image layout. The grid gets an
 * AdapterMyPhoto built on the hosting MyPhoto activity, and that adapter is exposed through a
 * getter and setter.
 */
package com.allelix.gridframe.gridcollage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.allelix.gridframe.gridcollage.adapter.AdapterMyPhoto;

public class FragmentMyPhoto extends Fragment implements View.OnClickListener {
	MyPhoto mMyPhoto;
	GridView gridView;
	AdapterMyPhoto mAdapterMyPhoto;
	public FragmentMyPhoto(MyPhoto mMyPhoto) {
		this.mMyPhoto = mMyPhoto;
	}

	public FragmentMyPhoto() {
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_image, null);
		gridView = (GridView) v.findViewById(R.id.gridView);
		
		// A new adapter is made on each view creation and replaces any one set through
		// setmAdapterMyPhoto.
		mAdapterMyPhoto = new AdapterMyPhoto(mMyPhoto);
		gridView.setAdapter(mAdapterMyPhoto);
		return v;
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		default:
			break;
		}
		
	}


	public AdapterMyPhoto getmAdapterMyPhoto() {
		return mAdapterMyPhoto;
	}


	public void setmAdapterMyPhoto(AdapterMyPhoto mAdapterMyPhoto) {
		this.mAdapterMyPhoto = mAdapterMyPhoto;
	}
}
