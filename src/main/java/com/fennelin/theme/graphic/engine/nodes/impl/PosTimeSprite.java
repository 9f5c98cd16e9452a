/*
 * Time sprite that draws its text at the node position, skipping the scale, skew and rotation
 * TimeSprite applies.
 */
package com.fennelin.theme.graphic.engine.nodes.impl;

import android.content.Context;
import android.graphics.Canvas;

/**
 * 直接在节点位置绘制时间文本，不做缩放、倾斜和旋转
 */
public class PosTimeSprite extends TimeSprite{
    public PosTimeSprite(Context ctx) {
        super(ctx);
    }

    @Override
    protected void doDrawImpl(Canvas canvas) {
        textPaint.drawText(canvas,text,transfromer.position_.x,transfromer.position_.y);
    }
}
