// Stand-in for AndEngine's RenderSurfaceView: a plain View (draws nothing) that hands each touch,
// at the same pixel, to the engine's current scene.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	public void setRenderer(Engine pEngine, Object pRendererListener) {
		mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		Scene scene = mEngine.getScene();
		if (scene != null) {
			scene.onSceneTouchEvent(TouchEvent.obtain(pEvent.getX(), pEvent.getY(), pEvent.getActionMasked(), pEvent.getPointerId(0), pEvent));
		}
		return true;
	}
}
