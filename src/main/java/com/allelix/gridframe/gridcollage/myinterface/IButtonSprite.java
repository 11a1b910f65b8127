/*
 * Touch-phase callbacks for a sprite button: down, up, move, click and move-out, each returning a
 * Sprite.
 */
package com.allelix.gridframe.gridcollage.myinterface;

import org.andengine.entity.sprite.Sprite;

public interface IButtonSprite {
	Sprite onDown(Sprite mSprite);

	Sprite onUp(Sprite mSprite);

	Sprite onMove(Sprite mSprite);

	Sprite onClick(Sprite mSprite);

	Sprite onMoveOut(Sprite mSprite);
}
