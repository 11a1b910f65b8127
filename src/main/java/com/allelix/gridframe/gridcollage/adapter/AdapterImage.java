/*
 * Lists the file names in the JSONArray for one type and folder. Each cell loads its thumbnail
 * from the NAME_THUMB subfolder under LINK_API_IMAGE + type + "/" + folder + "/", and a tap passes
 * the full-size URL, the same path without the NAME_THUMB part, together with the type to
 * MainGame.downloadSticker.
 */
package com.allelix.gridframe.gridcollage.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.allelix.gridframe.gridcollage.Constant;
import com.allelix.gridframe.gridcollage.MainGame;
import com.allelix.gridframe.gridcollage.R;

import gioi.developer.util.UtilLibImageLoader;

import org.json.JSONArray;

/** Thumbnails of one category's images; a tap downloads the full image through MainGame. */
public class AdapterImage extends BaseAdapter {
	MainGame mMainGame;
	String type, folder;
	JSONArray mData;

	public AdapterImage(MainGame mMainGame, String type, String folder, JSONArray mData) {
		this.mMainGame = mMainGame;
		this.type = type;
		this.folder = folder;
		this.mData = mData;
	}

	@Override
	public int getCount() {
		return mData.length();
	}

	@Override
	public Object getItem(int position) {
		return mData.optString(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mMainGame, R.layout.item_image3, null);
		}
		// The base path ends in a slash, so appending NAME_THUMB + "/" + name or just name gives
		// the thumbnail and the full image.
		final String link = Constant.LINK_API_IMAGE + type + "/" + folder + "/";
		final String name = mData.optString(position);
		UtilLibImageLoader.getImageLoader(mMainGame).displayImage(
				link + Constant.NAME_THUMB + "/" + name,
				(ImageView) convertView.findViewById(R.id.image));
		// The click listener is reset on every call so a recycled cell downloads its current
		// image, not the one it showed earlier.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mMainGame.downloadSticker(link + name, type);
			}
		});
		return convertView;
	}
}
