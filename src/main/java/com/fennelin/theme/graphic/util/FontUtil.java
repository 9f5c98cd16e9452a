/*
 * Keeps each typeface in a static map so later calls reuse it. clear() empties the map, and the
 * next call for a name reads the asset again.
 */
package com.fennelin.theme.graphic.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads fonts from assets/fonts/NAME.ttf once per name.
 */
public class FontUtil {
    private static final Map<String, Typeface> fonts = new HashMap<>();

    public static Typeface createFont(Context context, String name) {
        Typeface typeface = fonts.get(name);
        // A missing asset makes createFromAsset throw, so nothing is cached for that name.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf");
            fonts.put(name, typeface);
        }
        return typeface;
    }

    public static void clear() {
        fonts.clear();
    }
}
