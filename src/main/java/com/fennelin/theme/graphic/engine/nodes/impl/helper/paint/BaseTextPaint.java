/*
 * Owns a paint for text so subclasses choose how to draw it; getPaint returns that same paint, so
 * measuring with it matches drawing.
 */
package com.fennelin.theme.graphic.engine.nodes.impl.helper.paint;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Draws text with its baseline at the given point.
 */
public abstract class BaseTextPaint {
    protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Paint getPaint() {
        return paint;
    }

    /**
     * Size and typeface change the shared paint for all later draws.
     */
    public void setTextSize(float size) {
        paint.setTextSize(size);
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public abstract void drawText(Canvas canvas, String text, float x, float y);
}
