/*
 * Base for bitmap sprites: visit rebuilds matrix from the node's position and transfromer values
 * every frame before drawing, so subclasses that pass matrix to drawBitmap in doDraw get the
 * current transform.
 */
package com.fennelin.theme.graphic.engine.nodes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.fennelin.theme.graphic.engine.nodes.impl.helper.scale.BaseBitmapDecoder;
import com.fennelin.theme.graphic.engine.nodes.impl.helper.scale.BaseDimenSize;

/**
 * A node that draws bitmaps through matrix, which follows its transform.
 */
public class CCBaseSprite extends CCNode {
    protected Matrix matrix = new Matrix();

    public CCBaseSprite(Context ctx) {
        this(ctx, null, null);
    }

    /**
     * A null decoder or size rule keeps the ScaleUtil default.
     */
    public CCBaseSprite(Context ctx, BaseBitmapDecoder bitmapDecoder, BaseDimenSize dimenSize) {
        super(ctx);
        if (bitmapDecoder != null) {
            this.bitmapDecoder = bitmapDecoder;
        }
        if (dimenSize != null) {
            this.dimenSize = dimenSize;
        }
    }

    @Override
    public void visit(Canvas canvas) {
        // Each pre call applies before the ones already set, so a bitmap pixel is rotated, then
        // skewed, then scaled, all about the bitmap's top-left, and is finally moved to the
        // position.
        matrix.setTranslate(position_.x, position_.y);
        matrix.preScale(transfromer.scaleX_, transfromer.scaleY_);
        matrix.preSkew(transfromer.skewX_, transfromer.skewY_);
        matrix.preRotate(transfromer.rotation_);
        super.visit(canvas);
    }
}
