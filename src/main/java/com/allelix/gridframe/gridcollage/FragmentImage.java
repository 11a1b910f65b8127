/*
 * Fills a grid with the image list of one category of one type; the list is a JSON object whose
 * data array feeds AdapterImage. The list URL is built from the type and the category's folder. If
 * SharePref holds a copy under the md5 of that URL, the grid is filled at once. Otherwise a worker
 * thread downloads the list, stores it, and posts the adapter setup back through
 * MainGame.handlerDoWork. The image loader is torn down when the view goes away.
 */
package com.allelix.gridframe.gridcollage;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.base.application.SharePref;
import com.baselib.myinterface.IHandler;
import com.allelix.gridframe.gridcollage.adapter.AdapterImage;

import gioi.developer.mylib.GetData;
import gioi.developer.util.UtilLib;
import gioi.developer.util.UtilLibImageLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentImage extends Fragment implements View.OnClickListener {
	MainGame mMainGame;
	/**
	 * These are path segments of the list URL; folder stays empty if the category has no folder
	 * key, which gives type//list.php.
	 */
	String type = "";
	String folder = "";
	GridView gridView;
	JSONObject mData;
	JSONObject mObjectCategory;
	AdapterImage mAdapterImage;

	public FragmentImage(MainGame mMainGame, JSONObject mObjectCategory, String type) {
		this.mMainGame = mMainGame;
		this.type = type;
		this.mObjectCategory = mObjectCategory;	
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_image, null);

		gridView = (GridView) v.findViewById(R.id.gridView);

		downloadData();

		return v;
	}

	public synchronized void downloadData() {
		mMainGame.setVisiableLayoutLoadingBackgroundSticker(View.GONE);
		String linkAPI = "";
		try {
			folder = mObjectCategory.getString("folder");
			Log.e("", "folderAAA = " + folder);
		} catch (JSONException e1) {
			e1.printStackTrace();
			Log.e("", "folder");
		}
		linkAPI = Constant.LINK_API_IMAGE + type +"/"+folder + "/list.php";
		Log.e("", "linkAPI A = " + linkAPI);
		final SharePref mSharePref = new SharePref(mMainGame);

		// the list is cached under the md5 of its URL
		String strData = mSharePref.getString(UtilLib.md5(linkAPI), "");
		// On a cache hit the network is never used, so a stored list is not refreshed by this
		// method.
		if (strData.length() != 0) {
			try {
				mData = new JSONObject(strData);
				JSONArray mJsonArray = mData.getJSONArray("data");
				mAdapterImage = new AdapterImage(mMainGame, type, folder,mJsonArray);
				gridView.setAdapter(mAdapterImage);
			} catch (JSONException e1) {
				e1.printStackTrace();
				Log.e("", "JSONException e1 = " + e1.toString());
			}
		} else {
			mMainGame.setVisiableLayoutLoadingBackgroundSticker(View.VISIBLE);
			final String linkAPIFinal = linkAPI;
			new Thread(new Runnable() {
				@Override
				public void run() {
					// This runs off the UI thread; a null result leaves nothing cached, so the
					// next call tries again.
					mData = GetData.getData(linkAPIFinal);
					if (mData != null) {
						mSharePref.set(UtilLib.md5(linkAPIFinal), mData.toString());
						Log.e("", "mData A= " + mData.toString());
						if (mMainGame != null) {
							mMainGame.handlerDoWork(new IHandler() {

								@Override
								public void doWork() {
									// Skips the setup if an adapter is already set or the activity
									// finished while the download ran.
									if (mAdapterImage == null && !mMainGame.isFinishing()) {
										try {
											JSONArray mJsonArray = mData.getJSONArray("data");
											mAdapterImage = new AdapterImage(mMainGame, type, folder, mJsonArray);

											gridView.setAdapter(mAdapterImage);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
							});
						}
					}
					mMainGame.setVisiableLayoutLoadingBackgroundSticker(View.GONE);
				}
			}).start();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The loader is shut down only if an adapter was created, that is only after some list was
		// parsed and shown.
		if (mAdapterImage != null)
			UtilLibImageLoader.destroy();

	}
}
