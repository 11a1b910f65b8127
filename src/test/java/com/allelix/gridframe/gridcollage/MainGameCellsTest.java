/*
 * Exercises the grid cells of MainGame at frame position 30: their layout against DefineFrame,
 * filling a cell from a gallery pick, dragging the photo, the effect, crop and hide tools, and
 * dropping the selection when an empty cell is tapped. Photos are in-memory PNGs served through a
 * registered content URI, so no device gallery is involved.
 */
package com.allelix.gridframe.gridcollage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;

import com.allelix.gridframe.gridcollage.base.ClipingRectangle;
import com.allelix.gridframe.gridcollage.dialog.*;
import com.allelix.gridframe.gridcollage.effectimage.DialogEffectImage;
import com.allelix.gridframe.gridcollage.object.DefineFrame;
import com.allelix.gridframe.gridcollage.object.ItemFrame;
import com.baselib.myconfig.ConfigScreen;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.andengine.entity.IEntity;
import org.andengine.entity.shape.Shape;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainGameCellsTest {
	MainGame game;
	ClipingRectangle cell;

	/**
	 * Starts the image server and creates the temp folder before each launch, then passes both the
	 * position and the frame code that SelectFrame maps it to.
	 */
	static MainGame open(int position) throws Exception {
		Robo.startServer();
		new File(Config.PATH_FILE_TMP).mkdirs();
		return Robo.start(MainGame.class, new Intent(RuntimeEnvironment.getApplication(), MainGame.class)
				.putExtra("position", position).putExtra("numberClip", SelectFrame.getNumberClick(position)));
	}

	static void tap(MainGame g, IEntity e) {
		Shape s = (Shape) e;
		float[] p = s.convertLocalToSceneCoordinates(s.getWidth() / 2, s.getHeight() / 2);
		Robo.tap(g.mRenderSurfaceView, p[0], p[1]);
	}

	static long count(Class<?> c) {
		// Counts dialogs of one type shown so far in this test, open or closed, so a check can
		// require that a dialog appeared only once.
		return ShadowDialog.getShownDialogs().stream().filter(c::isInstance).count();
	}

	@Before
	public void setUp() throws Exception {
		// The static double-click flag outlives one activity, so it is reset here; the first photo
		// is then expected to raise DialogDoubleClick.
		MainGame.isToastDouble = false;
		game = open(30);
		Robo.waitFor(() -> game.mSpriteGridFrame != null);
		cell = game.mListClipingRectangle.get(0);
	}

	/**
	 * Completes the photo chooser. It must be showing, and Gallery must request ACTION_GET_CONTENT
	 * under requestCodeChooseFile. The answer is a black w by h PNG at a URI keyed by w, so two
	 * picks of different widths use different URIs. The method returns once the progress dialog is
	 * cleared.
	 */
	void pick(int w, int h) throws Exception {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d instanceof DialogChoosePhoto && d.isShowing());
		d.findViewById(R.id.btnGallery).performClick();
		IntentForResult r = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(MainGame.requestCodeChooseFile, r.requestCode);
		assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) r.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", out);
		Uri uri = Uri.parse("content://photos/" + w);
		shadowOf(game.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(out.toByteArray()));
		shadowOf(game).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(uri));
		Robo.waitFor(() -> game.mProgressDialog == null);
	}

	@Test
	public void opensWithCellsFrameAndCapture() throws Exception {
		assertSame(game.mainScene, game.mRectangleTop.getParent());
		assertSame(game.mainScene, game.mRectangleBottom.getParent());
		float top = game.mRectangleTop.getHeight();
		ArrayList<ItemFrame> frames = new DefineFrame().getFrame(SelectFrame.getNumberClick(30));
		assertEquals(frames.size(), game.mListClipingRectangle.size());
		for (int i = 0; i < frames.size(); i++) {
			ItemFrame f = frames.get(i);
			ClipingRectangle c = game.mListClipingRectangle.get(i);
			float[] p = c.mRectangle.convertLocalToSceneCoordinates(0, 0);
			assertSame(c, game.mRectangleClip.getChildByIndex(i));
			// Each cell sits at its DefineFrame rectangle shifted down by the top bar's height; a
			// cell at y 360 below a 100-high bar lands at scene y 460.
			assertArrayEquals(new float[] { f.getpXStart(), top + f.getpYStart(), f.getpWidth(), f.getpHeight() },
					new float[] { p[0], p[1], c.mRectangle.getWidth(), c.mRectangle.getHeight() }, 0.01f);
		}
		assertSame(game.mSpriteGridFrame, game.mRectangleClip.getChildByIndex(frames.size()));
		int w = ConfigScreen.SCREENWIDTH, h = (int) game.mSpriteGridFrame.getHeight();
		assertEquals(w, game.mSpriteGridFrame.getWidth(), 0);
		// The capture area is the full-width frame, with its top at SCREENHEIGHT minus the frame
		// height minus the top bar height.
		assertArrayEquals(new int[] { 0, ConfigScreen.SCREENHEIGHT - h - (int) top, w, h },
				new int[] { game.pXstartCapture, game.pYstartCapture, game.pWidthCapture, game.pHeightCapture });
		assertEquals(top + h, game.mRectangleF.getY(), 0.01f);
		assertEquals(1, count(DialogIntruction.class));
		// A second activity at position 151 must fail its download with a toast, build no frame
		// and not show the instructions again.
		MainGame second = open(151);
		Robo.waitFor(() -> "Download image not success".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(second.mSpriteGridFrame);
		assertEquals(1, count(DialogIntruction.class));
	}

	@Test
	public void photoFillsTappedCell() throws Exception {
		tap(game, cell.mRectangle);
		assertSame(cell, game.mClipingRectangleSelect);
		pick(100, 60);
		ItemEditor item = cell.getmItem();
		assertNotNull(item);
		assertSame(item, game.getmRectangleEditor().getmSpriteSelectEditor());
		assertTrue(game.mRectangleToolsSprite.isShow());
		assertTrue(ShadowDialog.getLatestDialog() instanceof DialogDoubleClick);
		// Two taps on the filled cell must reopen the photo chooser, and the new pick replaces the
		// item while the double-click hint stays at one showing.
		tap(game, cell.mRectangle);
		tap(game, cell.mRectangle);
		pick(50, 50);
		assertNotSame(item, cell.getmItem());
		assertEquals(1, count(DialogDoubleClick.class));
	}

	@Test
	public void selectedPhotoMovesAndTools() throws Exception {
		tap(game, cell.mRectangle);
		pick(100, 60);
		ItemEditor item = cell.getmItem();
		float x = item.getX(), y = cell.mRectangle.convertLocalToSceneCoordinates(0, 50)[1];
		// Dragging 250 pixels to the right, 50 pixels into the cell, must move the photo, yet
		// afterwards it still has to cover the whole cell.
		Robo.touch(game.mRenderSurfaceView, 10, y, MotionEvent.ACTION_DOWN);
		Robo.touch(game.mRenderSurfaceView, 260, y, MotionEvent.ACTION_MOVE);
		Robo.touch(game.mRenderSurfaceView, 260, y, MotionEvent.ACTION_UP);
		assertNotEquals(x, item.getX(), 1);
		assertTrue(item.getX() <= 0 && item.getY() <= 0 && item.getX() + item.getWidth() >= cell.mRectangle.getWidth()
				&& item.getY() + item.getHeight() >= cell.mRectangle.getHeight());
		// Tool slot 0 opens the effects; Invert then Apply must swap in a new bitmap of the same
		// width.
		tap(game, game.mRectangleToolsSprite.getChildByIndex(0));
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d instanceof DialogEffectImage);
		d.findViewById(R.id.btnInvert).performClick();
		d.findViewById(R.id.btnApply).performClick();
		Bitmap b = cell.getmItem().getmBitmap();
		assertNotSame(item.getmBitmap(), b);
		assertEquals(item.getmBitmap().getWidth(), b.getWidth());
		tap(game, game.mRectangleToolsSprite.getChildByIndex(1));
		d = ShadowDialog.getLatestDialog();
		assertTrue(d instanceof DialogCropImage);
		// Tool slot 1 crops; saving straight away must give a bitmap smaller on both sides, and
		// the item stays selected.
		d.findViewById(R.id.btnSave).performClick();
		Bitmap c = cell.getmItem().getmBitmap();
		assertTrue(c.getWidth() < b.getWidth() && c.getHeight() < b.getHeight());
		assertSame(cell.getmItem(), game.getmRectangleEditor().getmSpriteSelectEditor());
		tap(game, game.mRectangleToolsSprite.getChildByIndex(2));
		assertFalse(game.mRectangleToolsSprite.isShow());
	}

	@Test
	public void emptyCellTapDropsSelection() throws Exception {
		tap(game, cell.mRectangle);
		pick(100, 60);
		ClipingRectangle empty = game.mListClipingRectangle.get(1);
		tap(game, empty.mRectangle);
		// Tapping an empty cell opens a dialog, which is cancelled; the selection and the tools
		// must then be gone, so showDialogEffects opens nothing.
		ShadowDialog.getLatestDialog().cancel();
		assertFalse(game.mRectangleToolsSprite.isShow());
		assertNull(game.getmRectangleEditor().getmSpriteSelectEditor());
		game.showDialogEffects();
		assertEquals(0, count(DialogEffectImage.class));
	}
}
