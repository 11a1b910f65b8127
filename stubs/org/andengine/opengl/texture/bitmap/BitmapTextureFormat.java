// Stand-in for AndEngine's BitmapTextureFormat: the names only.
package org.andengine.opengl.texture.bitmap;

public enum BitmapTextureFormat {
	RGBA_8888, RGBA_4444
}
