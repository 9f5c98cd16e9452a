/*
 * Repeats a CCFrameTo from 0 to the bitmap width, and setFrame stores each step as offset; doDraw
 * draws the bitmap twice side by side, shifted left by offset and clipped to the bounding box.
 */
package com.fennelin.theme.graphic.engine.nodes.impl;

import android.content.Context;
import android.graphics.Canvas;

import com.fennelin.theme.graphic.engine.actions.base.CCRepeatForever;
import com.fennelin.theme.graphic.engine.actions.interval.CCFrameTo;
import com.fennelin.theme.graphic.engine.protocols.CCFrameProtocol;

/**
 * A fog band that stays in place while its picture drifts left, wrapping round, without end.
 */
public class CloudSprite extends CCBitmapSprite implements CCFrameProtocol {
    private float speed;
    private int offset;

    /**
     * speed is in design px a second.
     */
    public CloudSprite(Context ctx, int id, float speed) {
        super(ctx, id);
        this.speed = speed;
    }

    public void startAnim() {
        int width = bitmap.getWidth();
        // Seconds per cycle is the width over the speed in px: a 600 px bitmap at a scaled speed
        // of 50 takes 12 s.
        runAction(CCRepeatForever.action(CCFrameTo.action(width / getDimenSize(speed), 0, width)));
    }

    /**
     * The drift in px.
     */
    @Override
    public void setFrame(int frame) {
        offset = frame;
    }

    @Override
    public void doDraw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(getBoundingBox());
        canvas.drawBitmap(bitmap, position_.x - offset, position_.y, paint);
        // The second copy fills the gap; at an offset equal to the width it sits where the first
        // one started, so the wrap is seamless.
        canvas.drawBitmap(bitmap, position_.x - offset + bitmap.getWidth(), position_.y, paint);
        canvas.restore();
    }
}
