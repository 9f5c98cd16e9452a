/*
 * Static, process-wide holders with no default: both getters return null until a setter runs. A
 * later set affects only nodes created after it, because GNode copies the size rule into its own
 * field when it is constructed.
 */
package com.fennelin.theme.graphic.util;

import com.fennelin.theme.graphic.engine.nodes.impl.helper.scale.BaseBitmapDecoder;
import com.fennelin.theme.graphic.engine.nodes.impl.helper.scale.BaseDimenSize;

/**
 * The decoder and the size rule that nodes use when they are given none; the director sets them.
 */
public class ScaleUtil {
    private static BaseBitmapDecoder defaultBaseBitmapDecoder;
    private static BaseDimenSize defaultBaseDimenSize;

    public static BaseBitmapDecoder getDefaultBaseBitmapDecoder() {
        return defaultBaseBitmapDecoder;
    }

    public static void setDefaultBaseBitmapDecoder(BaseBitmapDecoder bitmapDecoder) {
        defaultBaseBitmapDecoder = bitmapDecoder;
    }

    public static BaseDimenSize getDefaultBaseDimenSize() {
        return defaultBaseDimenSize;
    }

    public static void setDefaultBaseDimenSize(BaseDimenSize dimenSize) {
        defaultBaseDimenSize = dimenSize;
    }
}
