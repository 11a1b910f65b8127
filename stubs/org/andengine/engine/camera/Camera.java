// Stand-in for AndEngine's Camera: constructor only; the scene is shown 1:1 (one unit = one pixel).
package org.andengine.engine.camera;

public class Camera {
	public Camera(float pX, float pY, float pWidth, float pHeight) {
	}
}
