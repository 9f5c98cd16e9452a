/*
 * Battery sprite that forwards each battery update to batteryProvider, then measures the text and
 * places the percentage centred just below the battery.
 */
package com.fennelin.ls.theme.totoroforest.sprites;

import android.content.Context;
import android.graphics.Rect;

import com.fennelin.theme.graphic.engine.nodes.impl.BatterySprite;

public class TTBatterySprite extends BatterySprite{

    public TTBatterySprite(Context ctx, int borderId, int batId) {
        super(ctx, borderId, batId);
    }

    @Override
    public void onBatteryChange(String txt, boolean charging) {
        batteryProvider.onBatteryChange(txt, charging);
        Rect bounds=new Rect();
        measureTxt(txt,bounds,textPaint.getPaint());
        // Example: width 40 and text width 20 give x + 10; y is below the sprite by
        // getDimenSize(4) plus the text height.
        percentX=position_.x+(contentSize_.width-bounds.width())/2;
        percentY=position_.y+contentSize_.height+ getDimenSize(4)+bounds.height();
    }
}
