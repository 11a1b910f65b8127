package com.allelix.gridframe.gridcollage;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;

import com.allelix.gridframe.gridcollage.dialog.DialogConfirmDelete;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyPhotoTest {
	MyPhoto mPhoto;

	File file(String name) throws Exception {
		File f = new File(Config.PATH_FILE_ROOT, name);
		f.getParentFile().mkdirs();
		new FileOutputStream(f).close();
		return f;
	}

	GridView grid() {
		return (GridView) mPhoto.findViewById(R.id.gridView);
	}

	List<String> listed() {
		List<String> l = new ArrayList<String>();
		Adapter a = grid().getAdapter();
		for (int i = 0; i < a.getCount(); i++) {
			l.add((String) a.getItem(i));
		}
		return l;
	}

	@Test
	public void selectDeleteAndLeave() throws Exception {
		long t = System.nanoTime();
		final File a = file("Photo_a" + t + ".png"), b = file("Photo_b" + t + ".jpg");
		File tmp = file(Config.NAME_FILE_TMP_DOWNLOAD);
		mPhoto = Robo.start(MyPhoto.class, null);
		Robo.settle();
		List<String> l = listed();
		assertTrue(l.contains(a.getPath()) && l.contains(b.getPath()));
		assertFalse(l.contains(tmp.getPath()));
		View trash = mPhoto.findViewById(R.id.image_trash);
		assertEquals(View.GONE, trash.getVisibility());
		grid().getChildAt(l.indexOf(a.getPath()) - grid().getFirstVisiblePosition()).performClick();
		assertEquals(View.VISIBLE, trash.getVisibility());
		trash.performClick();
		View yes = ShadowDialog.getLatestDialog().findViewById(R.id.btnYes);
		assertTrue(ShadowDialog.getLatestDialog() instanceof DialogConfirmDelete);
		yes.performClick();
		Robo.waitFor(() -> !listed().contains(a.getPath()));
		assertFalse(a.exists());
		assertTrue(b.exists() && listed().contains(b.getPath()));
		mPhoto.onBackPressed();
		assertTrue(mPhoto.isFinishing());
		b.delete();
	}

	@Test
	public void recreatedScreenDeletesSelection() throws Exception {
		final File a = file("Photo_r" + System.nanoTime() + ".png");
		mPhoto = Robolectric.buildActivity(MyPhoto.class).setup().recreate().get();
		Robo.settle();
		grid().getChildAt(listed().indexOf(a.getPath()) - grid().getFirstVisiblePosition()).performClick();
		mPhoto.findViewById(R.id.image_trash).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
		Robo.waitFor(() -> !a.exists());
	}
}
