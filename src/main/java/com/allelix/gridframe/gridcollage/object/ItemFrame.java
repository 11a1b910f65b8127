package com.allelix.gridframe.gridcollage.object;

/**
 * One cell of a grid frame, in pixels inside the square of the screen's width.
 */
public class ItemFrame {
	int pXStart, pYStart, pWidth, pHeight;

	public ItemFrame(int pXStart, int pYStart, int pWidth, int pHeight) {
		this.pXStart = pXStart;
		this.pYStart = pYStart;
		this.pWidth = pWidth;
		this.pHeight = pHeight;
	}

	public int getpXStart() {
		return pXStart;
	}

	public int getpYStart() {
		return pYStart;
	}

	public int getpWidth() {
		return pWidth;
	}

	public int getpHeight() {
		return pHeight;
	}
}
