/*
 * Fills a rectangle either with a solid colour or with a bitmap tiled across a texture exactly its
 * size. reLoad builds a fresh atlas from an empty source that is decorated by painting a repeating
 * bitmap shader over it, then attaches a sprite covering the rectangle. setMyColor unloads that
 * atlas, removes the sprite and recolours the rectangle itself. Both methods share the atlas and
 * sprite fields and release the old ones before changing anything.
 */
package com.allelix.gridframe.gridcollage.components;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;

import com.allelix.gridframe.gridcollage.MainGame;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.decorator.BaseBitmapTextureAtlasSourceDecorator;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

public class RectangleBackground extends RectangleBase {
    BitmapTextureAtlas mBitmapTextureAtlasn;
    ITextureRegion mITextureRegion;
    Sprite mSpriteBackground;

    public RectangleBackground(MainGame mMainGame, Scene mScene, float pX, float pY, float pWidth,
                               float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(mMainGame, mScene, pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
        // Channels are written as 0–255 and divided by 255 because setColor takes 0–1 floats; 61
        // gives about 0.239.
        float R = 61 / 255f;
        float G = 4 / 255f;
        float B = 85 / 255f;
        setColor(R, G, B);
    }

    /**
     * Nothing is loaded up front; the texture is built on each reLoad call instead.
     */
    @Override
    public void loadResource() {

    }


    /**
     * Replaces any earlier background image: the old atlas is unloaded and the old sprite removed
     * before a new atlas is built at this rectangle's size.
     */
    public void reLoad(Bitmap pBitmap) {
        if (mBitmapTextureAtlasn != null)
            mBitmapTextureAtlasn.unload();
        if (mSpriteBackground != null) {
            mMainGame.removeEntity(mSpriteBackground);
        }
        // The atlas matches this rectangle, so the region at 0,0 covers the whole texture and the
        // bitmap is tiled across it.
        mBitmapTextureAtlasn = new BitmapTextureAtlas(mMainGame.getTextureManager(), (int) getWidth(), (int) getHeight(), BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
        // The casts truncate, so a width of 320.6 gives a 320-pixel texture, while the sprite
        // below is sized to the unrounded width.
        mITextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(mBitmapTextureAtlasn, getAtlasBitmap((int) getWidth(), (int) getHeight(), pBitmap), 0, 0);
        mBitmapTextureAtlasn.load();
        // The sprite is attached as a child, so 0,0 is this rectangle's own corner and the sprite
        // lies exactly over it.
        mSpriteBackground = new Sprite(0, 0, getWidth(), getHeight(), mITextureRegion, mMainGame.mVertexBufferObjectManager);
        attachChild(mSpriteBackground);
    }

    /**
     * Converts a packed ARGB int to 0–1 floats; 0x80FF0000 gives red 1.0, green 0, blue 0 and
     * alpha 128/255, about 0.502. Removing the sprite lets this fill show.
     */
    public void setMyColor(int color) {
        if (mBitmapTextureAtlasn != null)
            mBitmapTextureAtlasn.unload();
        if (mSpriteBackground != null) {
            mMainGame.removeEntity(mSpriteBackground);
        }
        setColor(Color.red(color) / 255f,
                Color.green(color) / 255f,
                Color.blue(color) / 255f,
                Color.alpha(color) / 255f);
    }

    /**
     * The empty source fixes the size and the decorator paints into it; onDecorateBitmap runs when
     * AndEngine asks the source for its bitmap, so pBitmap is read then rather than when this
     * method returns.
     */
    private IBitmapTextureAtlasSource getAtlasBitmap(final int width, final int height, final Bitmap pBitmap) {
        IBitmapTextureAtlasSource baseTexture = new EmptyBitmapTextureAtlasSource(width,
                height);
        IBitmapTextureAtlasSource decoratedTexture = new BaseBitmapTextureAtlasSourceDecorator(
                baseTexture) {

            @Override
            protected void onDecorateBitmap(Canvas pCanvas) throws Exception {
                mPaint.setAntiAlias(true);
                mPaint.setDither(true);

                // REPEAT on both axes tiles the bitmap from the top-left corner; a 100×100 bitmap
                // over a 320×200 canvas gives 3.2 tiles across and 2 down.
                BitmapShader b = new BitmapShader(pBitmap, Shader.TileMode.REPEAT,
                        Shader.TileMode.REPEAT);
                mPaint.setShader(b);

                pCanvas.drawRect(0, 0, width, height, mPaint);
            }

            @Override
            public BaseBitmapTextureAtlasSourceDecorator deepCopy() {
                // Any deep copy of this source throws.
                throw new IModifier.DeepCopyNotSupportedException();
            }
        };
        return decoratedTexture;
    }

}
