/*
 * A colour fill over the bounding box, so it starts at the node's position and, by default, spans
 * dm's pixel width and height.
 */
package com.fennelin.theme.graphic.engine.nodes.impl;

import android.content.Context;
import android.graphics.Canvas;

import com.fennelin.theme.graphic.engine.nodes.CCNode;

/**
 * Fills its size, the screen unless set, with one colour.
 */
public class CCColorSprite extends CCNode {
    public CCColorSprite(Context ctx, int color) {
        super(ctx);
        paint.setColor(color);
        // These values are replaced by any later setContentSize.
        setContentSize(dm.widthPixels, dm.heightPixels);
    }

    @Override
    public void doDraw(Canvas canvas) {
        super.doDraw(canvas);
        canvas.drawRect(getBoundingBox(), paint);
    }
}
