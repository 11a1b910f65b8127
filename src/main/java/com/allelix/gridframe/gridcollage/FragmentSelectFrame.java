/*
 * The grid of frames 1..150 inside SelectFrame: thumbnails from the image server; a tap on frame N
 * calls SelectFrame.nextMainGame(N).
 */
package com.allelix.gridframe.gridcollage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import gioi.developer.util.UtilLibImageLoader;

public class FragmentSelectFrame extends Fragment {
	SelectFrame mSelectFrame;

	/**
	 * The activity is kept as the context for the image loader and for inflating cells, and as the
	 * target of the tap.
	 */
	public FragmentSelectFrame(SelectFrame mSelectFrame) {
		this.mSelectFrame = mSelectFrame;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent; the fragment manager attaches the returned view.
		View v = inflater.inflate(R.layout.fragment_image, null);
		GridView gridView = (GridView) v.findViewById(R.id.gridView);
		gridView.setAdapter(new BaseAdapter() {

			@Override
			public int getCount() {
				// Frames are numbered from 1, so position p stands for frame p + 1 in getItem,
				// getItemId, the thumbnail name and the tap.
				return 150;
			}

			@Override
			public Object getItem(int position) {
				return position + 1;
			}

			@Override
			public long getItemId(int position) {
				return position + 1;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = View.inflate(mSelectFrame, R.layout.item_image3, null);
				}
				// The image is requested on every call, since a recycled cell may still show
				// another frame; for position 0 the URL is LINK_FRAME + NAME_THUMB + "/1.png".
				UtilLibImageLoader.getImageLoader(mSelectFrame).displayImage(
						Constant.LINK_FRAME + Constant.NAME_THUMB + "/" + (position + 1) + ".png",
						(ImageView) convertView.findViewById(R.id.image));
				return convertView;
			}
		});
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mSelectFrame.nextMainGame(position + 1);
			}
		});
		return v;
	}
}
