/*
 * Shows the face, which blinks while idle. A tap inside the face plays the ChiXiao frame animation
 * once, and chixiaoFinish then hides it and restarts blinking. A mostly horizontal drag to the
 * right shows the unlock bar and scrubs its frames by drag distance. Releasing at half the
 * distance or more calls gDirector.unlock(); otherwise the bar is reset and blinking restarts. The
 * fields isDown, isMove, unlock, downX and downY carry one gesture's state across its touch
 * events.
 */
package com.fennelin.ls.theme.totoroforest.sprites;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.fennelin.ls.theme.totoroforest.R;
import com.fennelin.theme.graphic.engine.actions.base.CCRepeatForever;
import com.fennelin.theme.graphic.engine.actions.instant.CCCallFunc;
import com.fennelin.theme.graphic.engine.actions.interval.CCDelayTime;
import com.fennelin.theme.graphic.engine.actions.interval.CCFrameTo;
import com.fennelin.theme.graphic.engine.actions.interval.CCSequence;
import com.fennelin.theme.graphic.engine.nodes.CCNode;
import com.fennelin.theme.graphic.engine.nodes.FrameSprite;
import com.fennelin.theme.graphic.gl.GDirector;

public class FaceSprite extends CCNode {
    private ChiXiaoSprite chixiaoSprite;
    private ZhanyanSprite zhanyanSprite;
    private UnlockSprite unlockSprite;
    private float unlockDis;
    private float minMoveDis;
    private boolean isDown;
    private boolean isMove;
    private boolean unlock;
    private float downX, downY;
    private GDirector gDirector;

    public FaceSprite(Context context, GDirector gDirector) {
        super(context);
        this.gDirector = gDirector;
        chixiaoSprite = new ChiXiaoSprite(context, R.drawable.totoro_forest_chixiao11, R.drawable.totoro_forest_chixiao20);
        chixiaoSprite.setVisible(false);
        // The face size comes from the ChiXiao frames, so the bounding-box hit test in onTouch
        // uses that area.
        setContentSize(chixiaoSprite.getContentSizeRef());
        addChild(chixiaoSprite);
        // 添加眨眼
        zhanyanSprite = new ZhanyanSprite(context, R.drawable.totoro_forest_blink1, R.drawable.totoro_forest_blink4);
        addChild(zhanyanSprite);
        // Blinking starts after a 3 s delay.
        zhanyanSprite.starZhanyan(3);
        // 添加解锁条
        unlockSprite = new UnlockSprite(context, R.drawable.totoro_forest_unlock1, R.drawable.totoro_forest_unlock6);
        unlockSprite.setVisible(false);
        addChild(unlockSprite);
        // 横向移动多少距离后开始移动
        minMoveDis = getDimenSize(10);
        // 解锁条滑满所需的横向距离
        unlockDis = dm.widthPixels - getDimenSize(110) * 2;
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a down inside the face starts a gesture; downs elsewhere leave isDown
                // false.
                if (getBoundingBox().contains(x, y)) {
                    downX = x;
                    downY = y;
                    isDown = true;
                    isMove = false;
                    unlock = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDown) {
                    float moveDis = 0;
                    float yDis = Math.abs(y - downY);
                    // xDis keeps its sign, so only rightward drags count. The drag must reach 10
                    // scaled units and be larger than the vertical movement.
                    float xDis = x - downX;
                    if (xDis >= minMoveDis && xDis > yDis) {
                        if (!isMove) {
                            isMove = true;
                            unlockSprite.setVisible(true);
                            zhanyanSprite.setVisible(false);
                        }
                        // For example, xDis 430 over unlockDis 860 gives 0.5; with a last frame
                        // index of 5 that is frame (int) 2.5 = 2.
                        moveDis = xDis / unlockDis;
                        if (moveDis < 0) {
                            moveDis = 0;
                        } else if (moveDis > 1) {
                            moveDis = 1;
                        }
                        int frame = (int) (unlockSprite.getLastFrameIdx() * moveDis);
                        unlockSprite.setFrame(frame);
                    }
                    // moveDis stays 0 when a move event does not qualify, so a last move that
                    // drifts vertically or back left clears unlock.
                    unlock = moveDis >= 0.5f;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDown) {
                    // A drag either unlocks or resets the bar. A tap with no drag starts ChiXiao,
                    // unless it is already visible.
                    if (isMove) {
                        if (unlock) {
                            gDirector.unlock();
                        } else {
                            unlockSprite.restoreUnlockBar();
                        }
                    } else if (!chixiaoSprite.getVisible()) {
                        chixiaoSprite.startChiXiao();
                        zhanyanSprite.setVisible(false);
                    }
                    isDown = false;
                    return true;
                }
                break;
        }
        // While a gesture is active every event is consumed; otherwise the event goes to the
        // default handling.
        return isDown ? true : super.onTouch(event);
    }

    /**
     * Invoked by name through CCCallFunc in startChiXiao, so renaming it breaks the callback.
     */
    @SuppressWarnings("unused")
    public void chixiaoFinish() {
        chixiaoSprite.setVisible(false);
        zhanyanSprite.starZhanyan(3);
    }

    public void restoreUnlockBar() {
        unlockSprite.restoreUnlockBar();
    }

    class ChiXiaoSprite extends FrameSprite {

        public ChiXiaoSprite(Context context, int startFrameId, int endFrameId) {
            super(context, startFrameId, endFrameId);
        }

        public void startChiXiao() {
            setVisible(true);
            // Stopping actions and rewinding to frame 0 makes a replay start cleanly. The frames
            // then run to the last one over 0.8 s before calling chixiaoFinish.
            stopAllActions();
            setFrame(0);
            final float CHIXIAO_TIME = 0.8f;
            CCFrameTo frameAction = CCFrameTo.action(CHIXIAO_TIME, 0, getLastFrameIdx());
            chixiaoSprite.runAction(CCSequence.actions(frameAction, CCCallFunc.action(FaceSprite.this, "chixiaoFinish")));
        }

        @Override
        public void doDraw(Canvas canvas) {
            super.doDraw(canvas);
        }
    }

    class UnlockSprite extends FrameSprite {

        public UnlockSprite(Context context, int startFrameId, int endFrameId) {
            super(context, startFrameId, endFrameId);
        }

        public void restoreUnlockBar() {
            // Hides the bar, rewinds it and hands the face back to the blink loop.
            setVisible(false);
            setFrame(0);
            zhanyanSprite.starZhanyan(3);
        }

        @Override
        public void doDraw(Canvas canvas) {
            super.doDraw(canvas);
        }
    }

    class ZhanyanSprite extends FrameSprite {

        public ZhanyanSprite(Context context, int startFrameId, int endFrameId) {
            super(context, startFrameId, endFrameId);
        }

        public void starZhanyan(int delayTime) {
            // Called again by chixiaoFinish and restoreUnlockBar, so old actions are stopped first
            // to avoid stacking loops. Each cycle waits delayTime seconds, opens over 0.3 s from
            // frame 0 to the last frame, then returns over 0.3 s from last-1 to 0. With a delay of
            // 3 one cycle takes about 3.6 s.
            stopAllActions();
            setFrame(0);
            setVisible(true);
            final float ZHANYAN_TIME = 0.3f;
            CCFrameTo frameAction = CCFrameTo.action(ZHANYAN_TIME, 0, getLastFrameIdx());
            runAction(CCRepeatForever.action(CCSequence.actions(CCDelayTime.action(delayTime), frameAction, CCFrameTo.action(ZHANYAN_TIME, getLastFrameIdx() - 1, 0))));
        }

        @Override
        public void doDraw(Canvas canvas) {
            super.doDraw(canvas);
        }
    }
}
