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

/**
 * Builds the top bar. The battery goes at the top right, and the SMS and call-history reminders
 * are centred as a pair above faceY.
 */
public class TopBarBuilder extends GNode{

    GDirector gDirector;

    public TopBarBuilder(Context ctx,GDirector gDirector) {
        super(ctx);
        this.gDirector=gDirector;
    }

    public TopBarSprite build(float faceY){
        BatterySprite battery_sprite=new TTBatterySprite(ctx,R.drawable.totoro_forest_battery_border,R.drawable.totoro_forest_battery);
        CCColorSprite colorSprite=new CCColorSprite(ctx,0xffce9c9f);
        colorSprite.setContentSize(battery_sprite.getContentSizeRef());
        // z -1 draws the fill behind the battery bitmap. The fill is given the battery's own size.
        battery_sprite.addChild(colorSprite,-1);
        battery_sprite.setGravity(BatterySprite.NONE);
        battery_sprite.setPosition(dm.widthPixels-getDimenSize(18)- battery_sprite.getContentSizeRef().width, getDimenSize(11));
        battery_sprite.getTextPaint().getPaint().setColor(0xff010231);

        int white=0xffffffff;
        int gray=0xff000000;

        float txtSize= getDimenSize(24);

        RemindSprite remindSprite2=new RemindSprite(ctx,R.drawable.totoro_forest_msg, getDimenSize(39),-getDimenSize(15), StartActRequest.OPEN_SMS,gDirector);
        remindSprite2.getPaintRef().setColor(gray);

        RemindSprite remindSprite1=new RemindSprite(ctx,R.drawable.totoro_forest_phone, getDimenSize(35),-getDimenSize(9),StartActRequest.OPEN_PHONEHISTORY,gDirector);
        remindSprite1.getPaintRef().setColor(gray);


        float midWidth=getDimenSize(72);
        // The combined width of both icons plus the gap is used to centre the pair. For example,
        // widths 60 and 50 with a gap of 72 give 182, so on a 720 pixel wide screen remindX is
        // 269.
        float remindW=remindSprite2.getContentSizeRef().width+remindSprite1.getContentSizeRef().width+midWidth;
        float remindX=(dm.widthPixels-remindW)/2;

        // The bottom edge of the SMS reminder sits 113 scaled units above faceY.
        remindSprite2.setPosition(remindX,faceY-getDimenSize(113)-remindSprite2.getContentSizeRef().getHeight());
        Paint txtPaint1=remindSprite2.getTxtPaintRef();
        txtPaint1.setColor(white);
        txtPaint1.setTextSize(txtSize);

        // The call reminder goes to the right of the SMS one, after the gap, and is raised 5
        // scaled units.
        remindSprite1.setPosition(remindSprite2.getPositionRef().x+remindSprite2.getContentSizeRef().width+midWidth,remindSprite2.getPositionRef().y-getDimenSize(5));
        Paint txtPaint2=remindSprite1.getTxtPaintRef();
        txtPaint2.setColor(white);
        txtPaint2.setTextSize(txtSize);

        return new TopBarSprite(ctx,battery_sprite,remindSprite1,remindSprite2);
    }

    @Override
    public void release() {
        // Only drops the references to the context and director. This node draws nothing itself.
        ctx=null;
        gDirector=null;
    }

    @Override
    public void doDraw(Canvas canvas) {

    }
}
