/*
 * A stateless shared decoder.
 */
package com.fennelin.theme.graphic.engine.nodes.impl.helper.scale;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fennelin.theme.graphic.util.ImageUtil;

/**
 * Decodes a drawable at its design size, without density scaling, then scales it by
 * ImageUtil.SCALE.
 */
public class ScaleBitmapDecoder implements BaseBitmapDecoder {
    private static final ScaleBitmapDecoder instance = new ScaleBitmapDecoder();

    public static ScaleBitmapDecoder getInstance() {
        return instance;
    }

    @Override
    public Bitmap getBitmap(Resources res, int id) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Without this, the resource's density bucket would scale the bitmap before SCALE does.
        options.inScaled = false;
        Bitmap bitmap = BitmapFactory.decodeResource(res, id, options);
        // At least one pixel, since scaling to zero fails: 3 px at a SCALE of 0.2 is 0.6, which is
        // rounded up to 1.
        int width = Math.max(1, Math.round(bitmap.getWidth() * ImageUtil.SCALE));
        int height = Math.max(1, Math.round(bitmap.getHeight() * ImageUtil.SCALE));
        // Returning early skips a needless copy and keeps the source from being recycled.
        if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // The caller only gets the scaled copy, so the decoded one is freed now.
        bitmap.recycle();
        return scaled;
    }
}
