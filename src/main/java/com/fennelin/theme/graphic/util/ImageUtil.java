/*
 * One static scale factor for images; it stays 1 until init runs.
 */
package com.fennelin.theme.graphic.util;

import android.content.res.Resources;

public class ImageUtil {
    /**
     * Screen width over the design width.
     */
    public static float SCALE = 1;

    public static void init(Resources res) {
        // Float division: a screen 1080 px wide gives 1080 / 720 = 1.5.
        SCALE = res.getDisplayMetrics().widthPixels / (float) StandardUI.widthPixels;
    }
}
