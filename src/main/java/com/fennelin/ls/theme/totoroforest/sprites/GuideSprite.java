/*
 * Overlay node for the unlock hint: a pulsing lock icon near the bottom-left, plus a dim backdrop,
 * a sliding arrow and a hint label that stay hidden until the lock is tapped. onTouch passes an
 * ACTION_DOWN to updateStep when it lands on the lock, or any ACTION_DOWN while the hint is
 * showing. updateStep toggles between showing and hiding the hint. While showGuide is true,
 * onTouch returns true for every touch without handing it to the base node.
 */
package com.fennelin.ls.theme.totoroforest.sprites;

import android.content.Context;
import android.view.MotionEvent;

import com.fennelin.ls.theme.totoroforest.R;
import com.fennelin.theme.graphic.engine.actions.base.CCRepeatForever;
import com.fennelin.theme.graphic.engine.actions.instant.CCPlace;
import com.fennelin.theme.graphic.engine.actions.interval.CCFadeIn;
import com.fennelin.theme.graphic.engine.actions.interval.CCFadeOut;
import com.fennelin.theme.graphic.engine.actions.interval.CCMoveTo;
import com.fennelin.theme.graphic.engine.actions.interval.CCSequence;
import com.fennelin.theme.graphic.engine.nodes.CCLabel;
import com.fennelin.theme.graphic.engine.nodes.CCNode;
import com.fennelin.theme.graphic.engine.nodes.impl.CCBitmapSprite;
import com.fennelin.theme.graphic.engine.nodes.impl.CCColorSprite;
import com.fennelin.theme.graphic.engine.nodes.impl.LockSprite;
import com.fennelin.theme.graphic.engine.types.CGPoint;

public class GuideSprite extends CCNode{
    private LockSprite lockSprite;

    private CCBitmapSprite arrowSprite;

    private CCLabel stepOneTxtSprite;

    /**
     * Set true by the first step and false by the tap that clears the hint; onTouch reads it to
     * decide whether to swallow touches.
     */
    public boolean showGuide;
    /**
     * ARGB colour: black with alpha 0x99, roughly 60% opaque.
     */
    static final int bgColor=0x99000000;
    private CCColorSprite bgSprite;

    /**
     * Horizontal travel of the arrow animation; the start x is the centred x minus this, so each
     * pass ends with the arrow horizontally centred.
     */
    private float xMoveDis;

    public GuideSprite(Context ctx,float faceY){
        super(ctx);

        float txtSize= getDimenSize(30);
        paint.setTextSize(txtSize);

        lockSprite=new LockSprite(ctx,R.drawable.totoro_forest_guide_lock);
        // Places the lock's bottom edge getDimenSize(34) above the bottom of the screen.
        float lockY=dm.heightPixels-lockSprite.getContentSize().height-getDimenSize(34);
        lockSprite.setPosition(getDimenSize(70),lockY);
        lockSprite.startAnim();

        arrowSprite=new CCBitmapSprite(ctx,R.drawable.totoro_forest_guide_line);
        xMoveDis=getDimenSize(50);
        arrowSprite.setStartPosition((dm.widthPixels -arrowSprite.getContentSizeRef().width)/2-xMoveDis,faceY+getDimenSize(157));
        // Starts fully transparent; the first step fades it in.
        arrowSprite.setAlpha(0);

        stepOneTxtSprite=new CCLabel(ctx,"向右滑动龙猫嘴巴解锁",null,getDimenSize(30));
        // Label y is the arrow's start y plus the arrow height plus the label height, which puts
        // the label below the arrow.
        stepOneTxtSprite.setStartPosition((dm.widthPixels -stepOneTxtSprite.getContentSizeRef().width)/2,arrowSprite.getStartPositionRef().y+arrowSprite.getContentSizeRef().height+stepOneTxtSprite.getContentSizeRef().height);
        stepOneTxtSprite.setAlpha(0);

        bgSprite=new CCColorSprite(ctx,bgColor);
        bgSprite.setVisible(false);

        addChild(bgSprite);
        addChild(arrowSprite);
        addChild(stepOneTxtSprite);

        addChild(lockSprite);
    }

    @Override
    public boolean onTouch(MotionEvent event) {

        if(!getVisible()){
            return false;
        }

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                float x=event.getX();
                float y=event.getY();

                if(showGuide||lockSprite.getBoundingBox().contains(x,y)){
                    updateStep();
                }
                break;
        }

        // The tap that hides the hint has already set showGuide to false, so that event reaches
        // the base node.
        return showGuide?true:super.onTouch(event);
    }

    /**
     * Counts taps since the hint was last hidden; it only ever reaches 1 or 2 before being reset
     * to 0.
     */
    private int step;
    private void updateStep(){
        step++;
        if(step==1){
            bgSprite.setVisible(true);
            showGuide=true;
            // One loop fades in over 1 s, slides right by xMoveDis over 1 s and fades out over 1
            // s, then jumps back to the start point; CCRepeatForever runs it until stopped.
            CCSequence sequence= CCSequence.actions(CCFadeIn.action(1.0f),
                    CCMoveTo.action(1.0f,CGPoint.ccp(arrowSprite.getStartPositionRef().x+xMoveDis,arrowSprite.getStartPositionRef().y)),
                    CCFadeOut.action(1.0f),
                    CCPlace.action(arrowSprite.getStartPositionRef()));

            arrowSprite.runAction(CCRepeatForever.action(sequence));

            stepOneTxtSprite.runAction(CCFadeIn.action(1.0f));

        }else{
            // Any later tap stops the loop and restores the arrow's start position and
            // transparency, so the next first step begins from the same state.
            arrowSprite.stopAllActions();
            arrowSprite.resetPosition();
            arrowSprite.setAlpha(0);

            stepOneTxtSprite.stopAllActions();
            stepOneTxtSprite.setAlpha(0);

            bgSprite.setVisible(false);
            showGuide=false;
            step=0;

        }
    }
}
