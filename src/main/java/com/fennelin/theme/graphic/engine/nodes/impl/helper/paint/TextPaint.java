/*
 * Plain drawing with the shared paint, with the baseline at y and no effects added.
 */
package com.fennelin.theme.graphic.engine.nodes.impl.helper.paint;

import android.graphics.Canvas;

public class TextPaint extends BaseTextPaint {
    @Override
    public void drawText(Canvas canvas, String text, float x, float y) {
        canvas.drawText(text, x, y, paint);
    }
}
