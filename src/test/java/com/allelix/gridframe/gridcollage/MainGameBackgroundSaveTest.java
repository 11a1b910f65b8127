/*
 * Drives MainGame at frame position 30 through the background chooser, saving and sharing by
 * tapping engine shapes on the render surface. Each check runs end to end: a tap must open the
 * right dialog, and any file that leaves the app must be a PNG in the expected folder with the
 * capture rectangle's size.
 */
package com.allelix.gridframe.gridcollage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.allelix.gridframe.gridcollage.dialog.DialogChooseBackground;
import com.allelix.gridframe.gridcollage.dialog.DialogSave;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.andengine.entity.IEntity;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainGameBackgroundSaveTest {
	MainGame game;

	@Before
	public void setUp() throws Exception {
		Robo.startServer();
		new File(Config.PATH_FILE_TMP).mkdirs();
		new File(Config.PATH_FILE_ROOT).mkdirs();
		game = Robo.start(MainGame.class, new Intent(RuntimeEnvironment.getApplication(), MainGame.class)
				.putExtra("position", 30).putExtra("numberClip", SelectFrame.getNumberClick(30)));
		// Tests wait until the grid frame sprite exists before tapping anything in the scene.
		Robo.waitFor(() -> game.mSpriteGridFrame != null);
	}

	Dialog tap(IEntity e) {
		Shape s = (Shape) e;
		// Tapping the shape's centre in scene coordinates hits the shape whatever offsets its
		// parents add.
		float[] p = s.convertLocalToSceneCoordinates(s.getWidth() / 2, s.getHeight() / 2);
		Robo.tap(game.mRenderSurfaceView, p[0], p[1]);
		return ShadowDialog.getLatestDialog();
	}

	void assertPng(File f, String folder) throws Exception {
		assertEquals(new File(folder).getAbsoluteFile(), f.getParentFile());
		BufferedImage img = ImageIO.read(f);
		assertEquals(game.pWidthCapture, img.getWidth());
		assertEquals(game.pHeightCapture, img.getHeight());
	}

	@Test
	public void backgroundColourThenImage() throws Exception {
		Dialog d = tap(game.mRectangleBottom.getChildByIndex(0));
		assertTrue(d instanceof DialogChooseBackground);
		((ViewGroup) d.findViewById(R.id.layoutColor)).getChildAt(3).performClick();
		assertFalse(d.isShowing());
		assertEquals(Color.RED, game.mRectangleBackground.getColor().getARGBPackedInt());
		// Reopening the chooser and pressing Image must show the background panel, with the image
		// fragment in background mode.
		tap(game.mRectangleBottom.getChildByIndex(0)).findViewById(R.id.btnImage).performClick();
		assertEquals(View.VISIBLE, game.layoutBackgroundSticker.getVisibility());
		Robo.waitFor(() -> game.mFragmentImage != null && game.mFragmentImage.mAdapterImage != null);
		assertEquals(Constant.TYPE_BACKGROUND, game.mFragmentImage.type);
		((GridView) game.mFragmentImage.getView().findViewById(R.id.gridView)).getChildAt(0).performClick();
		// The first grid image loads asynchronously; afterwards the background holds exactly one
		// sprite and the panel is hidden. The sprite is stretched to the full width while its
		// texture matches the background's height.
		Robo.waitFor(() -> game.mRectangleBackground.getChildCount() == 1);
		assertEquals(View.GONE, game.layoutBackgroundSticker.getVisibility());
		Sprite bg = (Sprite) game.mRectangleBackground.getChildByIndex(0);
		assertEquals(game.mRectangleBackground.getWidth(), bg.getWidth(), 0);
		assertEquals((int) game.mRectangleBackground.getHeight(), (int) bg.getTextureRegion().getHeight());
	}

	@Test
	public void saveWritesPngScansAndShowsDialog() throws Exception {
		assertTrue(tap(game.mRectangleTop.getChildByIndex(4)) instanceof DialogSave);
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// The newest broadcast must be the media-scanner request, and its file is the saved PNG.
		Intent scan = sent.get(sent.size() - 1);
		assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
		assertPng(new File(scan.getData().getPath()), Config.PATH_FILE_ROOT);
	}

	@Test
	public void shareWritesTmpPngAndChooser() throws Exception {
		tap(game.mRectangleTop.getChildByIndex(3));
		// Top slot 3 shares: it writes a temporary PNG and starts a chooser wrapping an
		// ACTION_SEND with that file and a text naming the package.
		Intent chooser = Robo.next(game);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertPng(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()), Config.PATH_FILE_TMP);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(game.getPackageName()));
	}
}
