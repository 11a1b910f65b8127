package com.allelix.gridframe.gridcollage.object;

import com.baselib.myconfig.ConfigScreen;

import java.util.ArrayList;

/**
 * Cell layouts per frame code: the code, then the number of cells in each row (rows of equal
 * height, cells of equal width).
 */
public class DefineFrame {
	static final int[][] FRAMES = { { 1, 1 }, { 2, 2 }, { 3, 3 },
			{ 16, 1, 1 }, { 17, 2, 2 }, { 20, 1, 2 }, { 21, 2, 1 },
			{ 22, 3, 3 }, { 32, 1, 3 }, { 33, 3, 1 }, { 34, 2, 2, 2 },
			{ 38, 1, 1, 1 }, { 41, 3, 3, 3 }, { 49, 2, 1, 2 },
			{ 55, 1, 2, 1 }, { 62, 4, 4, 4, 4 }, { 68, 2, 3 }, { 69, 3, 2 },
			{ 98, 4, 4 }, { 100, 1, 4 } };

	public ArrayList<ItemFrame> getFrame(int numberClip) {
		ArrayList<ItemFrame> mList = new ArrayList<ItemFrame>();
		int pSide = ConfigScreen.SCREENWIDTH;
		for (int[] frame : FRAMES) {
			if (frame[0] != numberClip) {
				continue;
			}
			int rows = frame.length - 1;
			for (int r = 0; r < rows; r++) {
				int y = pSide * r / rows;
				int h = pSide * (r + 1) / rows - y;
				int cols = frame[r + 1];
				for (int c = 0; c < cols; c++) {
					int x = pSide * c / cols;
					mList.add(new ItemFrame(x, y, pSide * (c + 1) / cols - x, h));
				}
			}
		}
		return mList;
	}
}
