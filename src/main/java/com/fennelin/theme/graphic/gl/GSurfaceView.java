/*
 * Surface for the director's frames. With transparent set, it sits above the window and keeps an
 * alpha channel, so cleared pixels show whatever is behind it.
 */
package com.fennelin.theme.graphic.gl;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.SurfaceView;

/**
 * The surface that the director draws its frames on; a transparent one shows what is behind it.
 */
public class GSurfaceView extends SurfaceView {
    public GSurfaceView(Context context, boolean transparent) {
        super(context);
        if (transparent) {
            setZOrderOnTop(true);
            getHolder().setFormat(PixelFormat.TRANSPARENT);
        }
    }
}
