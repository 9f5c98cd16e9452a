/*
 * Draws one bitmap, decoded at construction through the node's decoder, with the sprite's matrix;
 * the bitmap's size becomes the content size.
 */
package com.fennelin.theme.graphic.engine.nodes.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.fennelin.theme.graphic.engine.nodes.CCBaseSprite;

public class CCBitmapSprite extends CCBaseSprite {
    protected Bitmap bitmap;

    public CCBitmapSprite(Context ctx, int id) {
        super(ctx);
        bitmap = getBitmap(id);
        setContentSize(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public void doDraw(Canvas canvas) {
        super.doDraw(canvas);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    @Override
    public void onExit() {
        super.onExit();
        // After release the bitmap is recycled, so the sprite must not be drawn again.
        recycleBitmap(bitmap);
    }
}
