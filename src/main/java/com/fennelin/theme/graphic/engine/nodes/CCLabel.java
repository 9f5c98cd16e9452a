/*
 * Single-line text node drawn with its own paint, white by default, in the given typeface when
 * fontPath is set.
 */
package com.fennelin.theme.graphic.engine.nodes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * A line of text, sized to its bounds, with its baseline at the node's position.
 */
public class CCLabel extends CCNode {
    private String text;

    public CCLabel(Context ctx, String text, String fontPath, float size) {
        super(ctx);
        this.text = text;
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(size);
        if (fontPath != null) {
            paint.setTypeface(createFont(fontPath));
        }
        Rect bounds = new Rect();
        // Measured once here, so the content size reflects the text and paint settings at
        // construction only.
        paint.getTextBounds(text, 0, text.length(), bounds);
        setContentSize(bounds.width(), bounds.height());
    }

    @Override
    public void doDraw(Canvas canvas) {
        super.doDraw(canvas);
        // y is the baseline, so most glyphs sit above position_.y.
        canvas.drawText(text, position_.x, position_.y, paint);
    }
}
