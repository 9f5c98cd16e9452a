/*
 * Text node that shows a string through a BaseTextPaint and keeps its content size equal to the
 * measured text bounds. setText remeasures the text and, with CENTER gravity, recentres it
 * horizontally inside the parent, so set gravity and margin before the text they should apply to.
 * doDraw runs the base drawing, then doDrawImpl, which applies position, scale, skew and rotation;
 * subclasses can override doDrawImpl.
 */
package com.fennelin.theme.graphic.engine.nodes.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.fennelin.theme.graphic.engine.nodes.CCNode;
import com.fennelin.theme.graphic.engine.nodes.impl.helper.paint.BaseTextPaint;
import com.fennelin.theme.graphic.engine.nodes.impl.helper.paint.TextPaint;

public class TimeSprite extends CCNode{

    public static final int CENTER=0,NONE=1;
    protected String text;
    private Rect bounds=new Rect();
    private int gravity=CENTER;
    /**
     * getPaintRef returns this paint's Paint, so colouring the node through it changes the text,
     * not the inherited paint set white in the constructor.
     */
    BaseTextPaint textPaint;

    public TimeSprite(Context ctx) {
        super(ctx);
        paint.setColor(Color.WHITE);
        textPaint =new TextPaint();
    }

    public BaseTextPaint getTextPaint() {
        return textPaint;
    }

    public void setTextPaint(BaseTextPaint textPaint) {
        this.textPaint = textPaint;
    }

    private float centerMarginLeft;

    /**
     * Remeasures the current text and updates the content size, but does not recentre it.
     */
    public void setTextSize(float size){
        textPaint.setTextSize(size);
        if(!TextUtils.isEmpty(text)){
            this.textPaint.getPaint().getTextBounds(text,0,text.length(),bounds);
            setContentSize(bounds.width(),bounds.height());
        }
    }

    public void setGravity(int gravity){
        this.gravity=gravity;
    }

    public void setCenterMarginLeft(float marginLeft){
        this.centerMarginLeft=marginLeft;
    }

    public void  setText(String text){
        this.text=text;
        if(!TextUtils.isEmpty(text)){
            this.textPaint.getPaint().getTextBounds(text,0,text.length(),bounds);
            setContentSize(bounds.width(),bounds.height());
            if(gravity==CENTER){
                CCNode parent = getParent();
                // Recentres only when the parent is wider than the text. Example: parent 300, text
                // 100 and margin 10 give x = 110; otherwise x stays unchanged.
                if(parent!=null&&parent.getContentSizeRef().width>contentSize_.width){
                    float newX=(parent.getContentSizeRef().width-contentSize_.width)/2+centerMarginLeft;
                    setPosition(newX,getPositionRef().y);
                }
            }
        }
    }


    /**
     * Centres using the current content size, so call it after setText.
     */
    public void setCenterXPosition(float renderWidth,float y){
        super.setPosition((renderWidth-contentSize_.width)/2,y);
    }

    public void setTypeFace(Typeface typeFace){
        this.textPaint.setTypeface(typeFace);
    }

    public void setTypeface(String path){
        if(!TextUtils.isEmpty(path)){
            Typeface typeface=createFont(path);
            if(typeface!=null){
                this.textPaint.setTypeface(typeface);
            }
        }
    }

    @Override
    public Paint getPaintRef() {
        return this.textPaint.getPaint();
    }

    @Override
    public void doDraw(Canvas canvas) {
        super.doDraw(canvas);
        doDrawImpl(canvas);
    }

    protected void doDrawImpl(Canvas canvas) {
        // Scale and rotation pivot on the centre of the last measured text bounds, relative to the
        // translated origin.
        float px =bounds.width()/2;
        float py =bounds.height()/2;
        canvas.save();
        canvas.translate(transfromer.position_.x,transfromer.position_.y);
        canvas.scale(transfromer.scaleX_,transfromer.scaleY_,px,py);
        canvas.skew(transfromer.skewX_,transfromer.skewY_);
        canvas.rotate(transfromer.rotation_,px,py);
        textPaint.drawText(canvas, text, 0, 0);
        canvas.restore();
    }
}
