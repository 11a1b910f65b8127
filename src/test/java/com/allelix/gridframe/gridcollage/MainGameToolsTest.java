package com.allelix.gridframe.gridcollage;

import static com.allelix.gridframe.gridcollage.MainGameCellsTest.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.allelix.gridframe.gridcollage.dialog.DialogConfirm;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

import org.andengine.util.color.Color;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainGameToolsTest {
	MainGame game;

	@Before
	public void setUp() throws Exception {
		game = MainGameCellsTest.open(30);
		Robo.waitFor(() -> game.mSpriteGridFrame != null);
	}

	@Test
	public void frameButtonRestartsWithChosenFrame() {
		tap(game, game.mRectangleBottom.getChildByIndex(1));
		IntentForResult r = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(SelectFrame.class.getName(), r.intent.getComponent().getClassName());
		assertTrue(r.intent.hasExtra("action"));
		shadowOf(game).receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("position", 60));
		Intent next = Robo.next(game);
		assertEquals(MainGame.class.getName(), next.getComponent().getClassName());
		assertEquals(60, next.getIntExtra("position", 0));
		assertEquals(SelectFrame.getNumberClick(60), next.getIntExtra("numberClip", 0));
		assertTrue(game.isFinishing());
	}

	@Test
	public void hatButtonLaysOverlay() throws Exception {
		tap(game, game.mRectangleBottom.getChildByIndex(3));
		assertEquals(View.VISIBLE, game.layoutOverlay.getVisibility());
		LinearLayout strip = game.findViewById(R.id.layoutListIamgeOverlay);
		Robo.waitFor(() -> strip.getChildCount() == 31 && strip.getChildAt(30).getWidth() > 0);
		strip.getChildAt(30).performClick();
		assertSame(game.mRectangleOver, game.mSpriteOver.getParent());
		assertEquals(0.25f, game.mSpriteOver.getAlpha(), 0);
		assertEquals(game.mRectangleOver.getWidth(), game.mSpriteOver.getWidth(), 0);
		strip.getChildAt(0).performClick();
		assertEquals(0, game.mRectangleOver.getChildCount());
		game.btnCloseOverlay.performClick();
		assertEquals(View.GONE, game.layoutOverlay.getVisibility());
	}

	@Test
	public void colourButtonTintsGridFrame() {
		tap(game, game.mRectangleTop.getChildByIndex(2));
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d instanceof ColorPickerDialog);
		View root = d.getWindow().getDecorView();
		String[] tags = { "alpha", "red", "green", "blue" };
		int[] values = { 102, 255, 51, 0 };
		for (int i = 0; i < 4; i++) {
			((SeekBar) root.findViewWithTag(tags[i])).setProgress(values[i]);
		}
		root.findViewWithTag("ok").performClick();
		Color c = game.mSpriteGridFrame.getColor();
		assertArrayEquals(new float[] { 0.4f, 1, 0.2f, 0 },
				new float[] { c.getAlpha(), c.getRed(), c.getGreen(), c.getBlue() }, 0.001f);
	}

	@Test
	public void backClosesStickerPanelThenConfirms() throws Exception {
		tap(game, game.mRectangleBottom.getChildByIndex(2));
		Robo.waitFor(() -> game.mFragmentImage != null);
		Robo.settle();
		assertEquals(View.VISIBLE, game.layoutBackgroundSticker.getVisibility());
		game.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, game.layoutBackgroundSticker.getVisibility());
		assertEquals(0, MainGameCellsTest.count(DialogConfirm.class));
		game.onBackPressed();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d instanceof DialogConfirm);
		d.findViewById(R.id.btnYes).performClick();
		assertTrue(game.isFinishing());
	}
}
