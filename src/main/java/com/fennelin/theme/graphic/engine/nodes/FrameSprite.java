/*
 * Frame-sequence sprite that holds a list of bitmaps and draws the one at currentFrame with the
 * node's matrix and paint. Frames come either from an inclusive index range loaded through
 * getBitmap, which the sprite recycles and drops in onExit, or from a caller's list, which it
 * keeps as given. Content size is taken from the first frame, so an empty list or a start greater
 * than end throws in the constructor.
 */
package com.fennelin.theme.graphic.engine.nodes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.fennelin.theme.graphic.engine.nodes.impl.helper.scale.BaseBitmapDecoder;
import com.fennelin.theme.graphic.engine.protocols.CCFrameProtocol;
import com.fennelin.theme.graphic.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 序列帧精灵
 */
public class FrameSprite extends CCBaseSprite implements CCFrameProtocol{
    /**
     * With the list constructor, this field refers to the caller's own list object.
     */
    List<Bitmap> frames=new ArrayList<Bitmap>();

    private int currentFrame;

    /**
     * 是否在退出时回收加载的Bitmap
     */
    private boolean isRecycleBitmap=true;

    public FrameSprite(Context ctx, int start, int end) {
        this(ctx,start,end,null);
    }

    public FrameSprite(Context ctx, List<Bitmap> frames){
        super(ctx);
        this.frames= frames;
        isRecycleBitmap=false;
        Bitmap bitmap=frames.get(0);
        setContentSize(bitmap.getWidth(),bitmap.getHeight());
    }

    public FrameSprite(Context ctx, int start, int end, BaseBitmapDecoder bitmapDecoder) {
        super(ctx,bitmapDecoder,null);
        // The range is inclusive: start 1 and end 10 load 10 frames.
        for(int i=start;i<=end;i++){
            Bitmap bitmap=getBitmap(i);
            frames.add(bitmap);
            // The size estimate assumes 4 bytes per pixel: a 100x100 frame logs 39kB after integer
            // division.
            LogUtil.d("create "+getClass().getSimpleName()+" "+bitmap.getWidth()*bitmap.getHeight()*4/1024+"kB");
        }
        Bitmap bitmap=frames.get(0);
        setContentSize(bitmap.getWidth(),bitmap.getHeight());
    }



    public int getFrame() {
        return currentFrame;
    }

    @Override
    public void setFrame(int currentFrame) {
        this.currentFrame = currentFrame;
    }

    public int getFrameSize(){
        return frames.size();
    }

    public int getLastFrameIdx(){
        return frames.size()-1;
    }

    @Override
    public void doDraw(Canvas canvas) {
        try{
            canvas.drawBitmap(frames.get(currentFrame), matrix, paint);
        }catch(Exception e){e.printStackTrace();}
    }

    @Override
    public void onExit() {
        super.onExit();
        if(isRecycleBitmap){
            for(Bitmap b:frames){
                recycleBitmap(b);
            }
            frames.clear();
            frames=null;
        }
        LogUtil.d("onExit "+getClass().getSimpleName());
    }
}
