/*
 * No rounding, so the result can be fractional, e.g. 5 at a SCALE of 1.5 gives 7.5.
 */
package com.fennelin.theme.graphic.engine.nodes.impl.helper.scale;

import com.fennelin.theme.graphic.util.ImageUtil;

/**
 * Design px times ImageUtil.SCALE.
 */
public class ScaleDimenSize implements BaseDimenSize {
    @Override
    public float getDimenSize(float px) {
        return px * ImageUtil.SCALE;
    }
}
