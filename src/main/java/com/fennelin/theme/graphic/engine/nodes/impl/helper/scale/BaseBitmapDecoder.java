/*
 * Turns a resource id into a bitmap for a node; CCNode.getBitmap calls it.
 */
package com.fennelin.theme.graphic.engine.nodes.impl.helper.scale;

import android.content.res.Resources;
import android.graphics.Bitmap;

public interface BaseBitmapDecoder {
    Bitmap getBitmap(Resources res, int id);
}
