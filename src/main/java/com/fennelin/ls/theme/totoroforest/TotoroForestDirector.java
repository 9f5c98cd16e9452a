/*
 * Builds the whole lock-screen scene once, in the constructor, under a single root layer: a
 * background group (colour fill, two bitmap layers and two drifting fog clouds), the date and time
 * text, the face with its unlock bar, a flock of birds, the top bar and, on first use, a guide.
 * Drawing goes through layer.visit and touches through layer.onTouch until release() runs. Missed
 * calls, messages and battery changes are forwarded to the top bar, and time changes to the date
 * sprite. The scaling helpers are configured before any node is constructed.
 */
package com.fennelin.ls.theme.totoroforest;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.fennelin.ls.theme.totoroforest.sprites.BirdGroupSprite;
import com.fennelin.ls.theme.totoroforest.sprites.DateTimeSprite;
import com.fennelin.ls.theme.totoroforest.sprites.FaceSprite;
import com.fennelin.ls.theme.totoroforest.sprites.GuideSprite;
import com.fennelin.ls.theme.totoroforest.sprites.TopBarBuilder;
import com.fennelin.plugin.theme.container.service.impl.LockMissedMsg;
import com.fennelin.plugin.theme.container.service.impl.Weather;
import com.fennelin.theme.graphic.engine.nodes.CCNode;
import com.fennelin.theme.graphic.engine.nodes.impl.CCBitmapSprite;
import com.fennelin.theme.graphic.engine.nodes.impl.CCColorSprite;
import com.fennelin.theme.graphic.engine.nodes.impl.CloudSprite;
import com.fennelin.theme.graphic.engine.nodes.impl.TopBarSprite;
import com.fennelin.theme.graphic.engine.nodes.impl.helper.scale.ScaleBitmapDecoder;
import com.fennelin.theme.graphic.engine.nodes.impl.helper.scale.ScaleDimenSize;
import com.fennelin.theme.graphic.gl.GDirector;
import com.fennelin.theme.graphic.gl.GSurfaceView;
import com.fennelin.theme.graphic.util.FontUtil;
import com.fennelin.theme.graphic.util.ImageUtil;
import com.fennelin.theme.graphic.util.ScaleUtil;
import com.fennelin.theme.graphic.util.StandardUI;
import com.fennelin.theme.graphic.util.debug.DebugHelper;

import java.util.List;

public class TotoroForestDirector extends GDirector {
    private CCNode layer;
    private TopBarSprite topBarSprite;
    private FaceSprite faceSprite;
    private DateTimeSprite dateTimeSprite;
    private GuideSprite guideSprite;
    private boolean isRelease;

    public TotoroForestDirector(Context context) {
        super(context);
        ScaleUtil.setDefaultBaseBitmapDecoder(ScaleBitmapDecoder.getInstance());
        ScaleUtil.setDefaultBaseDimenSize(new ScaleDimenSize());
        setDisplayFPS(DebugHelper.DEBUG);
        surfaceView = new GSurfaceView(context, true);
        attachInView(surfaceView);

        ImageUtil.init(getResource());
        // The scaled design height can differ from the screen height; half the difference is the
        // vertical offset. For example, 2000 scaled against an 1800 px screen gives marginTop 100,
        // so the background and date group move up 100 px.
        float newHeight = getDimenSize(StandardUI.heightPixels);
        float marginTop = (newHeight - dm.heightPixels) / 2;
        layer = new CCNode(context);
        layer.setContentSize(dm.widthPixels, dm.heightPixels);
        //背景
        CCNode bgSprite = new CCNode(context);
        bgSprite.setPosition(0, -marginTop);
        CCBitmapSprite bg1Sprite = new CCBitmapSprite(context, R.drawable.totoro_forest_bg1);

        CCColorSprite colorBgSprite = new CCColorSprite(context, 0xFFF6E6D7);
        CCBitmapSprite bg2Sprite = new CCBitmapSprite(context, R.drawable.totoro_forest_bg2);
        CloudSprite cloud1Sprite = new CloudSprite(context, R.drawable.totoro_forest_fog1, 30);
        cloud1Sprite.setPosition(getDimenSize(208), getDimenSize(306));
        cloud1Sprite.startAnim();
        CloudSprite cloud2Sprite = new CloudSprite(context, R.drawable.totoro_forest_fog2, 20);
        // The second fog sits 97 scaled units below the first fog's y.
        cloud2Sprite.setPosition(0, cloud1Sprite.getPositionRef().y + getDimenSize(97));
        cloud2Sprite.startAnim();

        // This insertion order puts cloud1 between the colour fill and bg1, and cloud2 between bg1
        // and bg2.
        bgSprite.addChild(colorBgSprite);
        bgSprite.addChild(cloud1Sprite);
        bgSprite.addChild(bg1Sprite);
        bgSprite.addChild(cloud2Sprite);
        bgSprite.addChild(bg2Sprite);

        dateTimeSprite = new DateTimeSprite(context);
        dateTimeSprite.setPosition(0, -marginTop);
        faceSprite = new FaceSprite(context, this);
        // The face's y is the screen height minus 122 scaled units and the face height, then
        // offset by marginTop. The top bar and the guide are both placed from this y, so it must
        // be set before they are built.
        faceSprite.setPosition(0, dm.heightPixels - getDimenSize(122) - faceSprite.getContentSizeRef().height + marginTop);
        TopBarBuilder topBarBuilder = new TopBarBuilder(context, this);
        topBarSprite = topBarBuilder.build(faceSprite.getPositionRef().y);
        BirdGroupSprite birdGroupSprite = new BirdGroupSprite(context);

        layer.addChild(bgSprite);
        layer.addChild(dateTimeSprite);
        layer.addChild(faceSprite);
        layer.addChild(birdGroupSprite);
        layer.addChild(topBarSprite);
        // The guide is only created when it has not been shown yet, so guideSprite stays null
        // otherwise.
        if (!hasShowGuide()) {
            guideSprite = new GuideSprite(context, faceSprite.getPositionRef().y);
            layer.addChild(guideSprite);
        }
        // Fills the date and time text right away instead of waiting for the first time-change
        // callback.
        onTimeChange();
    }

    @Override
    protected float getDimenSize(float px) {
        // Multiplies the base conversion by ImageUtil.SCALE, e.g. 50 from super with SCALE 1.5
        // gives 75. Every getDimenSize call in this class uses this override.
        return super.getDimenSize(px) * ImageUtil.SCALE;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the guide on resume once the shown flag has been set since construction.
        if (guideSprite != null) {
            guideSprite.setVisible(!hasShowGuide());
        }
    }

    @Override
    public void onSurfaceCreated(SurfaceView surfaceView) {

    }

    boolean hasShowGuide() {
        return hasShowGuide;
    }


    @Override
    public void doDraw(Canvas canvas) {
        // Exceptions are printed and not rethrown, so a failing frame does not escape doDraw.
        try {
            Canvas c = DebugHelper.getCanvas(canvas);
            layer.visit(c);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void missedCall(int missedCalls) {
        topBarSprite.missedCall(missedCalls);
    }

    public void missedMsg(List<LockMissedMsg.MsgBean> list) {
        topBarSprite.missedMsg(list);
    }

    public void onWeatherChange(Weather weather) {
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // layer is set to null by release(), so the isRelease check keeps touches from reaching it
        // afterwards.
        return isRelease ? false : layer.onTouch(event);
    }

    @Override
    public void release() {
        try {
            // The flag is set first, so onTouch stops using layer before it is nulled. Errors
            // during the release calls are ignored, and the finally block drops layer and ctx
            // either way.
            isRelease = true;
            layer.release();
            FontUtil.clear();
        } catch (Exception e) {
        } finally {
            layer = null;
            ctx = null;
            System.gc();
        }
    }


    @Override
    public void restoreUnlockBar() {
        faceSprite.restoreUnlockBar();
    }

    public void onBatteryChange(String level, boolean isCharging) {
        topBarSprite.onBatteryChange(level, isCharging);
    }

    /**
     * Re-reads the current time into the date sprite. It is also called at the end of the
     * constructor.
     */
    public void onTimeChange() {
        dateTimeSprite.setDate();
    }
}
