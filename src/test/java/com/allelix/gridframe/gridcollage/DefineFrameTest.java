/*
 * Checks DefineFrame against a 720-pixel screen: every position from 1 to 150 must map to at least
 * one cell lying inside the square, and codes 0 to 3 must give exactly that many cells.
 */
package com.allelix.gridframe.gridcollage;

import static org.junit.Assert.*;

import com.allelix.gridframe.gridcollage.object.DefineFrame;
import com.allelix.gridframe.gridcollage.object.ItemFrame;
import com.baselib.myconfig.ConfigScreen;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefineFrameTest {
	@Test
	public void everyFrameCodeGivesCellsInsideTheSquare() {
		int s = ConfigScreen.SCREENWIDTH = 720;
		DefineFrame d = new DefineFrame();
		for (int p = 1; p <= 150; p++) {
			ArrayList<ItemFrame> cells = d.getFrame(SelectFrame.getNumberClick(p));
			assertFalse("position " + p, cells.isEmpty());
			for (ItemFrame f : cells) {
				assertTrue("position " + p, f.getpXStart() >= 0 && f.getpYStart() >= 0 && f.getpWidth() > 0
						&& f.getpHeight() > 0 && f.getpXStart() + f.getpWidth() <= s && f.getpYStart() + f.getpHeight() <= s);
			}
		}
		for (int n = 0; n <= 3; n++) {
			// Code 0 matches no table entry, so its list is empty; codes 1 to 3 are each one row
			// of that many cells.
			assertEquals(n, d.getFrame(n).size());
		}
	}
}
