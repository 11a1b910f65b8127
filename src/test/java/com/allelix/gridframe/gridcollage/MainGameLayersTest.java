/*
 * Exercises MainGame's free layers at frame position 30: the sticker panel, text, effect and
 * camera layers, and the layer list that mirrors the editor's items. Bottom slots 2, 4 and 5 open
 * the paint panel, the text input and the photo chooser. Adding a free layer turns the cells'
 * touch areas off, and the mode button in the top bar turns them back on. Failure cases point the
 * HTTP proxy at a closed port so that downloads fail.
 */
package com.allelix.gridframe.gridcollage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.allelix.gridframe.gridcollage.components.RectangleEditor;
import com.allelix.gridframe.gridcollage.dialog.DialogChoosePhoto;
import com.allelix.gridframe.gridcollage.dialog.DialogInputText;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.shape.Shape;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainGameLayersTest {
	MainGame game;
	RectangleEditor editor;

	@Before
	public void setUp() throws Exception {
		Robo.startServer();
		open();
		Robo.waitFor(() -> game.mSpriteGridFrame != null);
	}

	void open() {
		new File(Config.PATH_FILE_TMP).mkdirs();
		game = Robo.start(MainGame.class, new Intent(RuntimeEnvironment.getApplication(), MainGame.class)
				.putExtra("position", 30).putExtra("numberClip", SelectFrame.getNumberClick(30)));
		editor = game.getmRectangleEditor();
	}

	void tap(IEntity e) {
		Shape s = (Shape) e;
		float[] p = s.convertLocalToSceneCoordinates(s.getWidth() / 2, s.getHeight() / 2);
		Robo.tap(game.mRenderSurfaceView, p[0], p[1]);
	}

	/**
	 * Hides the tools panel first, by its third button, when it is showing, then taps the bottom
	 * slot and returns the newest dialog.
	 */
	Dialog bottom(int slot) {
		if (game.mRectangleToolsSprite.isShow()) {
			tap(game.mRectangleToolsSprite.getChildByIndex(2));
		}
		tap(game.mRectangleBottom.getChildByIndex(slot));
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Types into the text dialog and presses OK; the layer it makes, if any, is the editor's
	 * selected item.
	 */
	ItemEditor ok(Dialog d, String text) throws Exception {
		((EditText) d.findViewById(R.id.edtText)).setText(text);
		d.findViewById(R.id.btnOk).performClick();
		Robo.settle();
		return editor.getmSpriteSelectEditor();
	}

	/**
	 * True only when every cell rectangle is registered as a touch area of the scene.
	 */
	boolean cellsOn() {
		return game.mListClipingRectangle.stream().allMatch(c -> game.mainScene.getTouchAreas().contains(c.mRectangle));
	}

	ViewGroup rows() {
		return (ViewGroup) game.layoutMenuBackgroundSticker.getChildAt(0);
	}

	void waitGrid(String folder) throws Exception {
		Robo.waitFor(() -> game.mFragmentImage != null && game.mFragmentImage.mAdapterImage != null
				&& folder.equals(game.mFragmentImage.folder));
	}

	@Test
	public void paintPanelAddsStickerAndListIsStored() throws Exception {
		bottom(2);
		assertFalse(cellsOn());
		waitGrid("a");
		assertEquals(2, rows().getChildCount());
		rows().getChildAt(1).performClick();
		waitGrid("b");
		GridView grid = (GridView) game.mFragmentImage.getView().findViewById(R.id.gridView);
		assertEquals(3, grid.getAdapter().getCount());
		grid.getChildAt(1).performClick();
		Robo.waitFor(() -> editor.getmListItemEditor().size() == 1);
		assertEquals(Constant.TYPE_PAINT, editor.getmListItemEditor().get(0).getType());
		assertEquals(1, ((ListView) game.listLayer.getView()).getAdapter().getCount());
		// Binding port 0 picks a free port, which is closed at once, so the proxy setting makes
		// HTTP connections fail.
		ServerSocket closed = new ServerSocket(0);
		System.setProperty("http.proxyPort", "" + closed.getLocalPort());
		closed.close();
		try {
			// With the network down, a new activity must still list two rows and load folder a, so
			// the row list has to come from data kept after the first visit.
			open();
			Robo.settle();
			bottom(2);
			assertEquals(2, rows().getChildCount());
			waitGrid("a");
		} finally {
			// The server is started again in finally, as in setUp, even when an assert fails.
			Robo.startServer();
		}
	}

	@Test
	public void textBecomesLayerButNotEmpty() throws Exception {
		Dialog d = bottom(4);
		assertTrue(d instanceof DialogInputText);
		// Empty text must keep the dialog open with a toast and add nothing.
		ok(d, "");
		assertEquals("Please input text", ShadowToast.getTextOfLatestToast());
		assertTrue(d.isShowing() && editor.getmListItemEditor().isEmpty());
		ItemEditor item = ok(d, "Hello");
		assertFalse(d.isShowing());
		assertEquals(1, editor.getmListItemEditor().size());
		assertSame(editor, item.getParent());
		// The layer list entry carries the same id as the editor item.
		assertEquals(item.getId(), game.listLayer.getmListItemLayer().get(0).getId());
	}

	@Test
	public void effectKeepsFreeLayer() throws Exception {
		ItemEditor item = ok(bottom(4), "A");
		tap(game.mRectangleToolsSprite.getChildByIndex(0));
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.btnInvert).performClick();
		// Applying Invert to a text layer must replace its bitmap but keep it as the only item, of
		// the same type, with the list's single entry now bearing the new item's id.
		d.findViewById(R.id.btnApply).performClick();
		Robo.settle();
		assertEquals(1, editor.getmListItemEditor().size());
		ItemEditor changed = editor.getmListItemEditor().get(0);
		assertEquals(item.getType(), changed.getType());
		assertNotSame(item.getmBitmap(), changed.getmBitmap());
		assertEquals(changed.getId(), game.listLayer.getmListItemLayer().get(0).getId());
		assertEquals(1, game.listLayer.getmListItemLayer().size());
	}

	// The device's media store, which scans a file the camera is to write and answers its URI.
	public static class Media extends ContentProvider {
		/**
		 * Answers any call with a file URI for the path given as arg, which the camera flow reads
		 * back as EXTRA_OUTPUT; the other operations answer null or 0.
		 */
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle b = new Bundle();
			b.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return b;
		}

		public boolean onCreate() { return true; }
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void cameraPhotoBecomesLayer() throws Exception {
		// Registers Media under the media store authority so the app's call reaches it.
		Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
		Dialog d = bottom(5);
		assertTrue(d instanceof DialogChoosePhoto);
		d.findViewById(R.id.btnCamera).performClick();
		IntentForResult r = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, r.intent.getAction());
		assertEquals(MainGame.requestCodeChooseCamera, r.requestCode);
		Uri out = r.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// A PNG from the image server's data folder is copied to the output path before the result
		// arrives; the result data is null, as from a camera that writes to EXTRA_OUTPUT.
		Files.copy(Paths.get("../stubs/imageserver/data/photo/paint/a/1.png"), Paths.get(out.getPath()), StandardCopyOption.REPLACE_EXISTING);
		shadowOf(game).receiveResult(r.intent, Activity.RESULT_OK, null);
		Robo.waitFor(() -> editor.getmListItemEditor().size() == 1);
		assertFalse(cellsOn());
		assertNull(game.mListClipingRectangle.get(0).getmItem());
		assertEquals(1, game.listLayer.getmListItemLayer().size());
	}

	@Test
	public void layerListTogglesReordersSelectsDeletes() throws Exception {
		ItemEditor a = ok(bottom(4), "A"), b = ok(bottom(4), "B");
		assertEquals(View.VISIBLE, game.frameListLayer.getVisibility());
		game.btnShowHideLayer.performClick();
		assertEquals(View.GONE, game.frameListLayer.getVisibility());
		game.btnShowHideLayer.performClick();
		assertEquals(View.VISIBLE, game.frameListLayer.getVisibility());
		assertSame(b, editor.getChildByIndex(1));
		// drop(0, 1) moves the first list row below the second, and the editor must reorder to
		// match: a becomes child 1 with the higher z-index.
		game.listLayer.drop(0, 1);
		assertSame(a, editor.getChildByIndex(1));
		assertTrue(a.getZIndex() > b.getZIndex());
		ListView list = (ListView) game.listLayer.getView();
		Robo.settle();
		View row = list.getChildAt(0);
		// A tap on the left quarter of the first row, which now stands for a, must select a after
		// a second of idling; that row's delete button then removes it.
		Robo.tap(list, row.getWidth() / 4f, row.getTop() + row.getHeight() / 2f);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertSame(a, editor.getmSpriteSelectEditor());
		row.findViewById(R.id.btnDeleteLayer).performClick();
		assertNull(a.getParent());
		assertNull(editor.getmSpriteSelectEditor());
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(List.of(b), editor.getmListItemEditor());
	}

	@Test
	public void layerModeThenBackToCells() throws Exception {
		IEntity mode = game.mRectangleTop.getChildByIndex(1);
		assertTrue(cellsOn() && !mode.isVisible());
		ok(bottom(4), "A");
		// Adding a text layer leaves cell mode: the touch areas are off, isClipingCallChoose is
		// false and the mode button is shown.
		assertFalse(cellsOn() || game.isClipingCallChoose);
		assertTrue(mode.isVisible());
		// Tapping the mode button restores the cells and hides the layer list.
		tap(mode);
		assertTrue(cellsOn() && game.isClipingCallChoose);
		assertFalse(mode.isVisible());
		assertEquals(View.GONE, game.frameListLayer.getVisibility());
	}

	@Test
	public void failedImageListHidesLoading() throws Exception { // failure path
		bottom(2);
		waitGrid("a");
		ServerSocket closed = new ServerSocket(0);
		System.setProperty("http.proxyPort", "" + closed.getLocalPort());
		closed.close();
		try {
			// With the proxy dead, opening folder b must still switch the folder, hide the loading
			// layout and leave no adapter.
			rows().getChildAt(1).performClick();
			Robo.waitFor(() -> "b".equals(game.mFragmentImage.folder));
			Robo.waitFor(() -> game.findViewById(R.id.layoutLoading).getVisibility() == View.GONE);
			assertNull(game.mFragmentImage.mAdapterImage);
		} finally {
			Robo.startServer();
		}
	}

	@Test
	public void missingStickerShowsToastAddsNothing() throws Exception { // failure path
		bottom(2);
		// A URL under the sticker API that the server lacks must show a toast and add no layer or
		// list entry.
		game.downloadSticker(Constant.LINK_API_IMAGE + "paint/a/missing.png", Constant.TYPE_PAINT);
		Robo.waitFor(() -> "Download image not success".equals(ShadowToast.getTextOfLatestToast()));
		Robo.settle();
		assertTrue(editor.getmListItemEditor().isEmpty() && game.listLayer.getmListItemLayer().isEmpty());
	}
}
