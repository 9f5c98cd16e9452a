/*
 * Debug logging under one fixed tag, so a single logcat filter catches every message.
 */
package com.fennelin.theme.graphic.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "graphic";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
