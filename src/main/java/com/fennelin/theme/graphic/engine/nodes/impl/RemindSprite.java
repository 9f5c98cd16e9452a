/*
 * Bitmap icon with a count badge and tap handling; setCount changes only what doDraw shows, and
 * onTouch tracks one press, so a tap that starts and ends on the icon opens the request through
 * the director.
 */
package com.fennelin.theme.graphic.engine.nodes.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.fennelin.theme.graphic.gl.GDirector;

/**
 * An icon with a badge of its count, above 0 only, whose top-left is at badgeX, badgeY from the
 * icon. A tap hands request to the director.
 */
public class RemindSprite extends CCBitmapSprite {
    private float badgeX;
    private float badgeY;
    private int request;
    private GDirector gDirector;
    private Paint txtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private boolean isDown;

    public RemindSprite(Context ctx, int iconId, float badgeX, float badgeY, int request, GDirector gDirector) {
        super(ctx, iconId);
        this.badgeX = badgeX;
        this.badgeY = badgeY;
        this.request = request;
        this.gDirector = gDirector;
        txtPaint.setTextAlign(Paint.Align.CENTER);
    }

    public Paint getTxtPaintRef() {
        return txtPaint;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void doDraw(Canvas canvas) {
        super.doDraw(canvas);
        if (count <= 0) {
            return;
        }
        float radius = getDimenSize(16);
        // The badge offsets name the circle's top-left, so its centre is one radius further right
        // and down; the circle uses the node's paint and its colour.
        float cx = position_.x + badgeX + radius, cy = position_.y + badgeY + radius;
        canvas.drawCircle(cx, cy, radius, paint);
        Paint.FontMetrics metrics = txtPaint.getFontMetrics();
        // ascent is negative, so ascent -20 and descent 6 move the baseline 7 px below the centre,
        // which centres the digits.
        canvas.drawText(String.valueOf(count), cx, cy - (metrics.ascent + metrics.descent) / 2, txtPaint);
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        // The event is already in the parent's coordinates, the same space as getBoundingBox.
        boolean inside = getBoundingBox().contains(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDown = inside;
                return inside;
            case MotionEvent.ACTION_UP:
                if (isDown && inside) {
                    gDirector.startActivity(request);
                }
                // falls through: an up ends the press like a cancel
            case MotionEvent.ACTION_CANCEL:
                boolean handle = isDown;
                isDown = false;
                return handle;
        }
        // Moves keep claiming the gesture only while a press is active.
        return isDown;
    }
}
