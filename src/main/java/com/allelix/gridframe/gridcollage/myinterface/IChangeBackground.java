/*
 * Background choice callback: either an image link or a packed colour int.
 */
package com.allelix.gridframe.gridcollage.myinterface;

public interface IChangeBackground {
	void onImageClick(String link);

	void onColorClick(int color);
}
