/*
 * The debug flag is a compile-time false, so code guarded by it is left out of the build;
 * getCanvas hands back its argument.
 */
package com.fennelin.theme.graphic.util.debug;

import android.graphics.Canvas;

public class DebugHelper {
    public static final boolean DEBUG = false;

    /**
     * The canvas that a frame draws on.
     */
    public static Canvas getCanvas(Canvas canvas) {
        return canvas;
    }
}
