package com.allelix.gridframe.gridcollage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectFrameTest {
	@Before
	public void setUp() throws Exception {
		Robo.startServer();
	}

	SelectFrame open(String action) {
		return Robo.start(SelectFrame.class, action == null ? null : new Intent().putExtra("action", action));
	}

	static void pick(SelectFrame s, int frame) {
		GridView grid = (GridView) s.findViewById(R.id.gridView);
		assertEquals(150, grid.getAdapter().getCount());
		grid.performItemClick(grid.getChildAt(0), frame - 1, frame);
	}

	@Test
	public void tapOpensEditorCloseAndBackLeave() {
		SelectFrame s = open(null);
		pick(s, 123);
		Intent i = Robo.next(s);
		assertEquals(MainGame.class.getName(), i.getComponent().getClassName());
		assertEquals(123, i.getIntExtra("position", 0));
		assertEquals(100, i.getIntExtra("numberClip", 0));
		assertFalse(s.isFinishing());
		s.findViewById(R.id.btnClose).performClick();
		assertTrue(s.isFinishing());
		s = open(null);
		s.onBackPressed();
		assertTrue(s.isFinishing());
	}

	@Test
	public void actionReturnsFrameToCaller() {
		SelectFrame s = open("change");
		pick(s, 60);
		assertNull(Robo.next(s));
		assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
		Intent r = shadowOf(s).getResultIntent();
		assertEquals(60, r.getIntExtra("position", 0));
		assertEquals(16, r.getIntExtra("numberClip", 0));
		assertTrue(s.isFinishing());
	}

	@Test
	public void numberClickRanges() {
		int[] from = { 1, 26, 41, 52, 59, 71, 74, 82, 89, 96, 102, 110, 120, 122, 125, 128, 131, 134, 137, 141, 145, 151 };
		int[] value = { 1, 2, 3, 2, 16, 17, 22, 20, 21, 32, 33, 34, 38, 100, 41, 49, 55, 98, 62, 68, 69, 0 };
		for (int i = 0; i < from.length; i++) {
			assertEquals(value[i], SelectFrame.getNumberClick(from[i]));
			assertEquals(i == 0 ? 0 : value[i - 1], SelectFrame.getNumberClick(from[i] - 1));
		}
	}
}
