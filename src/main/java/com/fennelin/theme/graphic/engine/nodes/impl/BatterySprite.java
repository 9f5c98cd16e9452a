/*
 * Battery icon node: the provider keeps the last level text and charging state, onBatteryChange
 * also places the side text, and doDraw redraws from that state every frame. Bitmaps come from the
 * node's decoder, and the border's size is the content size, so the battery image is drawn and
 * clipped within that area.
 */
package com.fennelin.theme.graphic.engine.nodes.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;

import com.fennelin.theme.graphic.engine.nodes.CCBaseSprite;
import com.fennelin.theme.graphic.engine.nodes.impl.helper.BatteryProvider;
import com.fennelin.theme.graphic.engine.nodes.impl.helper.paint.BaseTextPaint;
import com.fennelin.theme.graphic.engine.nodes.impl.helper.paint.TextPaint;

/**
 * The border, then the battery bitmap clipped to the level, tinted while charging, and the level
 * text: centred on the icon with CENTER gravity, at percentX and percentY with NONE.
 */
public class BatterySprite extends CCBaseSprite {
    /**
     * Text placement values for setGravity.
     */
    public static final int CENTER = 0, NONE = 1;
    private static final int CHARGING_COLOR = 0xFFFFD600;
    protected BatteryProvider batteryProvider = new BatteryProvider();
    protected BaseTextPaint textPaint = new TextPaint();
    protected float percentX;
    protected float percentY;
    private Paint chargingPaint = new Paint();
    private Bitmap border;
    private Bitmap battery;
    private int gravity = CENTER;

    public BatterySprite(Context ctx, int borderId, int batId) {
        super(ctx);
        border = getBitmap(borderId);
        battery = getBitmap(batId);
        setContentSize(border.getWidth(), border.getHeight());
        // 18 design px, converted by the node's size rule.
        textPaint.setTextSize(getDimenSize(18));
        // SRC_IN keeps the battery bitmap's shape from its alpha but paints all of it in the
        // charging colour.
        chargingPaint.setColorFilter(new PorterDuffColorFilter(CHARGING_COLOR, PorterDuff.Mode.SRC_IN));
    }

    public BaseTextPaint getTextPaint() {
        return textPaint;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void measureTxt(String txt, Rect bounds, Paint paint) {
        paint.getTextBounds(txt, 0, txt.length(), bounds);
    }

    /**
     * Keeps the level and state, and puts the text right of the icon, on its middle.
     */
    public void onBatteryChange(String txt, boolean charging) {
        batteryProvider.onBatteryChange(txt, charging);
        Rect bounds = new Rect();
        measureTxt(txt, bounds, textPaint.getPaint());
        // Four design px to the right of the icon; the values use the position at this call, so
        // moving the sprite later needs another call.
        percentX = position_.x + contentSize_.width + getDimenSize(4);
        // A baseline that centres the text's height on the icon: icon height 40 and text height 20
        // give position_.y + 30.
        percentY = position_.y + (contentSize_.height + bounds.height()) / 2;
    }

    @Override
    public void doDraw(Canvas canvas) {
        super.doDraw(canvas);
        canvas.drawBitmap(border, matrix, paint);
        canvas.save();
        // Width scales with the level: content width 100 and level 45 show 45 px of the battery
        // bitmap.
        canvas.clipRect(position_.x, position_.y, position_.x + contentSize_.width * batteryProvider.getLevel() / 100,
                position_.y + contentSize_.height);
        canvas.drawBitmap(battery, matrix, batteryProvider.isCharging() ? chargingPaint : paint);
        // Restoring here keeps the clip off the text.
        canvas.restore();
        String txt = batteryProvider.getText();
        // Null until the first onBatteryChange, so only the icon is drawn.
        if (txt == null) {
            return;
        }
        if (gravity == CENTER) {
            Rect bounds = new Rect();
            measureTxt(txt, bounds, textPaint.getPaint());
            // Measured each frame, so the centred text follows the current string and text size.
            textPaint.drawText(canvas, txt, position_.x + (contentSize_.width - bounds.width()) / 2,
                    position_.y + (contentSize_.height + bounds.height()) / 2);
        } else {
            textPaint.drawText(canvas, txt, percentX, percentY);
        }
    }

    @Override
    public void onExit() {
        super.onExit();
        recycleBitmap(border);
        recycleBitmap(battery);
    }
}
