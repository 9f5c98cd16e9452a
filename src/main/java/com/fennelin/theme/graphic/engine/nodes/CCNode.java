/*
 * Scene-graph node with a drawing paint, position, content size and children sorted by z. visit
 * draws the tree depth-first, and onTouch offers events from the top of the draw order down.
 * runAction and stopAllActions go through the shared CCActionManager, and release tears the
 * subtree down, ending in onExit, where subclasses free their bitmaps.
 */
package com.fennelin.theme.graphic.engine.nodes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.fennelin.theme.graphic.engine.actions.CCActionManager;
import com.fennelin.theme.graphic.engine.actions.base.CCAction;
import com.fennelin.theme.graphic.engine.nodes.impl.helper.scale.BaseBitmapDecoder;
import com.fennelin.theme.graphic.engine.types.CGPoint;
import com.fennelin.theme.graphic.engine.types.CGSize;
import com.fennelin.theme.graphic.node.GNode;
import com.fennelin.theme.graphic.util.FontUtil;
import com.fennelin.theme.graphic.util.ScaleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Scene-graph node. It draws itself at its position in its parent's coordinates; its children are
 * drawn translated by that position, those added with z below 0 before the node itself.
 */
public class CCNode extends GNode {
    /**
     * Shared by everything the node draws, so setAlpha and the fade actions affect all of it.
     */
    protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected CCTransformer transfromer = new CCTransformer();
    /**
     * Same object as the transformer's position, so moving the node also moves what CCBaseSprite's
     * matrix reads.
     */
    protected CGPoint position_ = transfromer.position_;
    /**
     * A separate point, kept for resetPosition.
     */
    protected CGPoint startPosition_ = CGPoint.ccp(0, 0);
    protected CGSize contentSize_ = new CGSize(0, 0);
    protected BaseBitmapDecoder bitmapDecoder = ScaleUtil.getDefaultBaseBitmapDecoder();
    /**
     * Sorted by zOrder ascending; children with equal values keep their insertion order.
     */
    private List<CCNode> children = new ArrayList<>();
    private CCNode parent;
    private int zOrder;
    private boolean visible = true;
    private boolean drawBoundingRect;

    public CCNode(Context ctx) {
        super(ctx);
    }

    public void addChild(CCNode child) {
        addChild(child, 0);
    }

    public void addChild(CCNode child, int z) {
        int index = children.size();
        // Walks back past strictly greater z, so with z values -1, 0, 0, 2 a new child at 0 goes
        // in before the 2 and after the existing 0s, and draws above them.
        while (index > 0 && children.get(index - 1).zOrder > z) {
            index--;
        }
        child.zOrder = z;
        child.parent = this;
        children.add(index, child);
    }

    public CCNode getParent() {
        return parent;
    }

    public void visit(Canvas canvas) {
        if (!visible) {
            return;
        }
        int behind = 0;
        // Children with negative z form the front of the sorted list, so counting them finds where
        // the node itself is drawn.
        while (behind < children.size() && children.get(behind).zOrder < 0) {
            behind++;
        }
        visitChildren(canvas, 0, behind);
        doDraw(canvas);
        visitChildren(canvas, behind, children.size());
    }

    private void visitChildren(Canvas canvas, int from, int to) {
        // Translating by this node's position makes its children's positions relative to it; save
        // and restore undo that for the caller.
        canvas.save();
        canvas.translate(position_.x, position_.y);
        for (int i = from; i < to; i++) {
            children.get(i).visit(canvas);
        }
        canvas.restore();
    }

    @Override
    public void doDraw(Canvas canvas) {
        if (drawBoundingRect) {
            // A new Paint is black by default, so the debug outline is a black stroke in parent
            // coordinates.
            Paint rectPaint = new Paint();
            rectPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(getBoundingBox(), rectPaint);
        }
    }

    public void drawBoundingRect(boolean drawBoundingRect) {
        this.drawBoundingRect = drawBoundingRect;
    }

    /**
     * Offers the event to the children, topmost first, in this node's coordinates.
     */
    public boolean onTouch(MotionEvent event) {
        if (!visible) {
            return false;
        }
        float x = position_.x, y = position_.y;
        // Offsetting lets children compare the event with their bounding boxes, which are in this
        // node's coordinates; the node itself never claims the event here.
        event.offsetLocation(-x, -y);
        try {
            // Walks from the end of the list, so the child drawn last gets the event first.
            for (int i = children.size() - 1; i >= 0; i--) {
                if (children.get(i).onTouch(event)) {
                    return true;
                }
            }
            return false;
        } finally {
            // Runs on every exit path, so the caller sees the event's original coordinates.
            event.offsetLocation(x, y);
        }
    }

    public RectF getBoundingBox() {
        // Allocated on each call, in the parent's coordinates, from the position and content size.
        return new RectF(position_.x, position_.y, position_.x + contentSize_.width, position_.y + contentSize_.height);
    }

    public void setPosition(float x, float y) {
        position_.x = x;
        position_.y = y;
    }

    public CGPoint getPositionRef() {
        return position_;
    }

    /**
     * Also moves the node there.
     */
    public void setStartPosition(float x, float y) {
        startPosition_.x = x;
        startPosition_.y = y;
        setPosition(x, y);
    }

    public CGPoint getStartPositionRef() {
        return startPosition_;
    }

    public void resetPosition() {
        setPosition(startPosition_.x, startPosition_.y);
    }

    public void setContentSize(float width, float height) {
        contentSize_.width = width;
        contentSize_.height = height;
    }

    public void setContentSize(CGSize size) {
        setContentSize(size.width, size.height);
    }

    public CGSize getContentSize() {
        // A copy; getContentSizeRef gives the live object.
        return new CGSize(contentSize_.width, contentSize_.height);
    }

    public CGSize getContentSizeRef() {
        return contentSize_;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    public Paint getPaintRef() {
        return paint;
    }

    public Bitmap getBitmap(int id) {
        return bitmapDecoder.getBitmap(ctx.getResources(), id);
    }

    public void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public Typeface createFont(String name) {
        return FontUtil.createFont(ctx, name);
    }

    public void runAction(CCAction action) {
        CCActionManager.getInstance().addAction(action, this);
    }

    public void stopAllActions() {
        CCActionManager.getInstance().removeAllActions(this);
    }

    @Override
    public void release() {
        // Actions stop first, so none touches the node after its bitmaps are recycled in onExit;
        // children are released before this node.
        stopAllActions();
        for (CCNode child : children) {
            child.release();
        }
        onExit();
    }

    public void onExit() {
    }
}
