/*
 * Base for drawable scene elements. Each node takes the display metrics when built and copies
 * ScaleUtil's default size rule into its own field at that moment, so that rule must be set before
 * any node is constructed.
 */
package com.fennelin.theme.graphic.node;

import android.content.Context;
import android.graphics.Canvas;
import android.util.DisplayMetrics;

import com.fennelin.theme.graphic.engine.nodes.impl.helper.scale.BaseDimenSize;
import com.fennelin.theme.graphic.util.ScaleUtil;

public abstract class GNode {
    protected Context ctx;
    protected DisplayMetrics dm;
    protected BaseDimenSize dimenSize = ScaleUtil.getDefaultBaseDimenSize();

    public GNode(Context ctx) {
        this.ctx = ctx;
        dm = ctx.getResources().getDisplayMetrics();
    }

    public float getDimenSize(float px) {
        return dimenSize.getDimenSize(px);
    }

    public abstract void release();

    public abstract void doDraw(Canvas canvas);
}
