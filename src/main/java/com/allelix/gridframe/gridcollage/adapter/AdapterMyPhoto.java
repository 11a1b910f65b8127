/*
 * Builds, once in the constructor, a list of .png and .jpg paths from Config.PATH_FILE_ROOT sorted
 * newest first, leaving out the temporary download file. getView decodes each photo at reduced
 * size and shows a check mark for paths in mListFileDelete. Taps add or remove a path in that list
 * and tell MyPhoto whether to show the trash button; the caller reads the selection back through
 * getListFileDelete.
 */
package com.allelix.gridframe.gridcollage.adapter;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.allelix.gridframe.gridcollage.Config;
import com.allelix.gridframe.gridcollage.MyPhoto;
import com.allelix.gridframe.gridcollage.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/** The pictures of Config.PATH_FILE_ROOT, newest first; a tap toggles a picture's selection. */
public class AdapterMyPhoto extends BaseAdapter {
	MyPhoto mMyPhoto;
	ArrayList<String> mListFile = new ArrayList<String>();
	ArrayList<String> mListFileDelete = new ArrayList<String>();

	public AdapterMyPhoto(MyPhoto mMyPhoto) {
		this.mMyPhoto = mMyPhoto;
		ArrayList<File> mFiles = new ArrayList<File>();
		File[] mArrayFile = new File(Config.PATH_FILE_ROOT).listFiles();
		// listFiles returns null when the folder is missing or unreadable; the list then stays
		// empty.
		if (mArrayFile != null) {
			for (File mFile : mArrayFile) {
				String name = mFile.getName().toLowerCase();
				// The extension test ignores case, but the temporary file is matched by its exact
				// name.
				if ((name.endsWith(".png") || name.endsWith(".jpg"))
						&& !mFile.getName().equals(Config.NAME_FILE_TMP_DOWNLOAD)) {
					mFiles.add(mFile);
				}
			}
		}
		Collections.sort(mFiles, new Comparator<File>() {

			@Override
			public int compare(File a, File b) {
				// Comparing b to a gives newest first: files modified at 100 and 200 come out as
				// 200, then 100.
				return Long.valueOf(b.lastModified()).compareTo(a.lastModified());
			}
		});
		for (File mFile : mFiles) {
			mListFile.add(mFile.getPath());
		}
	}

	@Override
	public int getCount() {
		return mListFile.size();
	}

	@Override
	public Object getItem(int position) {
		return mListFile.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mMyPhoto, R.layout.item_myphoto, null);
		}
		final String path = mListFile.get(position);
		BitmapFactory.Options mOptions = new BitmapFactory.Options();
		// Decodes at a quarter of the width and height, a sixteenth of the pixels, which is enough
		// for a thumbnail.
		mOptions.inSampleSize = 4;
		((ImageView) convertView.findViewById(R.id.imagePhoto))
				.setImageBitmap(BitmapFactory.decodeFile(path, mOptions));
		final View imageCheck = convertView.findViewById(R.id.imageCheck);
		// Set on each bind because recycled cells keep the check state of the photo they showed
		// before.
		imageCheck.setVisibility(mListFileDelete.contains(path) ? View.VISIBLE : View.GONE);
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// remove returns false when the path was absent, so one tap toggles the path in or
				// out.
				if (!mListFileDelete.remove(path)) {
					mListFileDelete.add(path);
				}
				imageCheck.setVisibility(mListFileDelete.contains(path) ? View.VISIBLE
						: View.GONE);
				mMyPhoto.setVisiableTrash(mListFileDelete.isEmpty() ? View.GONE : View.VISIBLE);
			}
		});
		return convertView;
	}

	/**
	 * Returns the live list, which later taps keep changing.
	 */
	public ArrayList<String> getListFileDelete() {
		return mListFileDelete;
	}
}
