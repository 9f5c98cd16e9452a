/*
 * Draws a large HH:mm clock centred across the screen, with a row below holding the yyyy/M/d date
 * and the uppercased weekday. All three texts use one font and colour. init creates the texts and
 * fixes their vertical positions. setDate reloads all three texts from the TimeHelper and
 * re-centres only the bottom row, because its width changes with the text; the clock keeps the x
 * it got in init.
 */
package com.fennelin.ls.theme.totoroforest.sprites;

import android.content.Context;
import android.graphics.Typeface;

import com.fennelin.theme.graphic.engine.nodes.CCNode;
import com.fennelin.theme.graphic.engine.nodes.impl.PosTimeSprite;
import com.fennelin.theme.graphic.engine.nodes.impl.TimeSprite;
import com.fennelin.theme.graphic.util.LocalUtil;
import com.fennelin.theme.graphic.util.TimeHelper;
import com.fennelin.theme.graphic.util.TimeHelperImpl;
import com.fennelin.theme.graphic.util.debug.DebugHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateTimeSprite extends CCNode {
    private TimeHelper timeHelper;
    private TimeSprite hourMinSprite;
    private TimeSprite dateSprite;
    private TimeSprite weekSprite;

    public DateTimeSprite(Context context) {
        super(context);
        init();
    }

    public void init() {
        drawBoundingRect(DebugHelper.DEBUG);
        Locale local = LocalUtil.getLocal(Locale.ENGLISH);
        timeHelper = new TimeHelperImpl.Builder().hourMinStr("HH:mm").dateStr("yyyy/M/d")
                .weekFormat(new SimpleDateFormat("EEEE", local)).build();
        Typeface LHANDW = createFont(Constants.FONT_LHANDW);
        int COLOR = 0xFF000331;
        // The width is the full screen and setDate centres against it; the height of 100 is raw
        // pixels.
        setContentSize(dm.widthPixels, 100);
        // 时间部分
        hourMinSprite = new PosTimeSprite(ctx);
        hourMinSprite.setTypeFace(LHANDW);
        hourMinSprite.setTextSize(getDimenSize(120));
        hourMinSprite.getPaintRef().setColor(COLOR);
        hourMinSprite.setText(timeHelper.getHourMin());
        float contentWidth = dm.widthPixels;
        // The clock is centred horizontally; its y adds the text height to a 138 scaled-unit
        // offset.
        hourMinSprite.setPosition((contentWidth - hourMinSprite.getContentSizeRef().width) / 2,
                getDimenSize(138) + hourMinSprite.getContentSizeRef().height);
        // 日期部分
        dateSprite = new PosTimeSprite(ctx);
        dateSprite.setGravity(TimeSprite.NONE);
        dateSprite.setTypeFace(LHANDW);
        dateSprite.setTextSize(getDimenSize(36));
        dateSprite.getPaintRef().setColor(COLOR);
        dateSprite.setText(timeHelper.getDate());
        weekSprite = new PosTimeSprite(ctx);
        weekSprite.setGravity(TimeSprite.NONE);
        weekSprite.setTypeFace(LHANDW);
        weekSprite.setTextSize(getDimenSize(36));
        weekSprite.getPaintRef().setColor(COLOR);
        weekSprite.setText(timeHelper.getWeek().toUpperCase(Locale.getDefault()));
        float weekMarginLeft = getDimenSize(23);
        // For example, a date 200 px wide, a weekday 300 px wide and a 23 px gap give 523, so on a
        // 1080 px screen dateX is 278.5 and the weekday starts at 501.5.
        float bottomWidth = dateSprite.getContentSizeRef().width + weekSprite.getContentSizeRef().width + weekMarginLeft;
        float dateX = (contentWidth - bottomWidth) / 2;
        // The date row sits 28 scaled units plus its own text height below the clock's y.
        dateSprite.setPosition(dateX, hourMinSprite.getPositionRef().y + getDimenSize(28) + dateSprite.getContentSizeRef().height);
        // setDate lays the row out again whenever the texts change.
        weekSprite.setPosition(dateSprite.getPositionRef().x + dateSprite.getContentSizeRef().width + weekMarginLeft, dateSprite.getPositionRef().y);

        addChild(weekSprite);
        addChild(hourMinSprite);
        addChild(dateSprite);
        // Reloads the texts and lays the bottom row out again straight after it is built.
        setDate();
    }

    public void setDate() {
        // Called before the three getters, so they read the refreshed time.
        timeHelper.updateDate();
        hourMinSprite.setText(timeHelper.getHourMin());
        dateSprite.setText(timeHelper.getDate());
        weekSprite.setText(timeHelper.getWeek().toUpperCase(Locale.getDefault()));
        float weekMarginLeft = getDimenSize(23);
        float bottomWidth = dateSprite.getContentSizeRef().width + weekSprite.getContentSizeRef().width + weekMarginLeft;
        // Only x is recomputed; the y set in init is kept.
        dateSprite.setPosition((getContentSizeRef().width - bottomWidth) / 2, dateSprite.getPositionRef().y);
        weekSprite.setPosition(dateSprite.getPositionRef().x + dateSprite.getContentSizeRef().width + weekMarginLeft, dateSprite.getPositionRef().y);
    }
}
