/*
 * Builder node that assembles the top bar. It places a battery sprite at the top-right and puts
 * message and call reminders side by side above faceY, then wraps all three in a TopBarSprite. It
 * draws nothing itself. release drops its context and director, so build has to run before
 * release.
 */
package com.fennelin.ls.theme.totoroforest.sprites;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.fennelin.ls.theme.totoroforest.R;
import com.fennelin.plugin.theme.container.callback.request.StartActRequest;
import com.fennelin.theme.graphic.engine.nodes.impl.BatterySprite;
import com.fennelin.theme.graphic.engine.nodes.impl.CCColorSprite;
import com.fennelin.theme.graphic.engine.nodes.impl.RemindSprite;
import com.fennelin.theme.graphic.engine.nodes.impl.TopBarSprite;
import com.fennelin.theme.graphic.gl.GDirector;
import com.fennelin.theme.graphic.node.GNode;

public class TopBarBuilder extends GNode{

    GDirector gDirector;

    public TopBarBuilder(Context ctx,GDirector gDirector) {
        super(ctx);
        this.gDirector=gDirector;
    }

    public TopBarSprite build(float faceY){
        BatterySprite batterySprite=new TTBatterySprite(ctx,R.drawable.totoro_forest_battery_border,R.drawable.totoro_forest_battery);
        // Solid fill sized to the battery sprite, added as its child with -1 as the order
        // argument.
        CCColorSprite colorSprite=new CCColorSprite(ctx,0xffce9c9f);
        colorSprite.setContentSize(batterySprite.getContentSizeRef());
        batterySprite.addChild(colorSprite,-1);
        batterySprite.setGravity(BatterySprite.NONE);
        // Puts the battery's right edge getDimenSize(18) in from the screen edge and its top at
        // getDimenSize(11).
        batterySprite.setPosition(dm.widthPixels-getDimenSize(18)- batterySprite.getContentSizeRef().width, getDimenSize(11));
        batterySprite.getTextPaint().getPaint().setColor(0xff010231);

        int white=0xffffffff;
        int black=0xff000000;

        float txtSize= getDimenSize(24);

        RemindSprite msgRemindSprite=new RemindSprite(ctx,R.drawable.totoro_forest_msg, getDimenSize(39),-getDimenSize(15), StartActRequest.OPEN_SMS,gDirector);
        msgRemindSprite.getPaintRef().setColor(black);

        RemindSprite callRemindSprite=new RemindSprite(ctx,R.drawable.totoro_forest_phone, getDimenSize(35),-getDimenSize(9),StartActRequest.OPEN_PHONEHISTORY,gDirector);
        callRemindSprite.getPaintRef().setColor(black);


        float midWidth=getDimenSize(72);
        // Centres the two reminders and the gap as one group. Example: screen 1080, widths 100 and
        // 90, gap 72 give a total of 262 and remindX 409, so the call reminder starts at 409 + 100
        // + 72 = 581.
        float remindW=msgRemindSprite.getContentSizeRef().width+callRemindSprite.getContentSizeRef().width+midWidth;
        float remindX=(dm.widthPixels-remindW)/2;

        // The message reminder's bottom sits getDimenSize(113) above faceY, and the call reminder
        // is placed getDimenSize(5) higher.
        msgRemindSprite.setPosition(remindX,faceY-getDimenSize(113)-msgRemindSprite.getContentSizeRef().getHeight());
        Paint msgTxtPaint=msgRemindSprite.getTxtPaintRef();
        msgTxtPaint.setColor(white);
        msgTxtPaint.setTextSize(txtSize);

        callRemindSprite.setPosition(msgRemindSprite.getPositionRef().x+msgRemindSprite.getContentSizeRef().width+midWidth,msgRemindSprite.getPositionRef().y-getDimenSize(5));
        Paint callTxtPaint=callRemindSprite.getTxtPaintRef();
        callTxtPaint.setColor(white);
        callTxtPaint.setTextSize(txtSize);

        return new TopBarSprite(ctx,batterySprite,callRemindSprite,msgRemindSprite);
    }

    @Override
    public void release() {
        // After this, ctx and gDirector are null, so a later build would hand null to every sprite
        // it creates.
        ctx=null;
        gDirector=null;
    }

    @Override
    public void doDraw(Canvas canvas) {

    }
}
