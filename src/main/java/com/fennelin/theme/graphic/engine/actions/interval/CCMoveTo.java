/*
 * Linear move to a fixed point from the position captured in start.
 */
package com.fennelin.theme.graphic.engine.actions.interval;

import com.fennelin.theme.graphic.engine.actions.base.CCAction;
import com.fennelin.theme.graphic.engine.nodes.CCNode;
import com.fennelin.theme.graphic.engine.types.CGPoint;

/**
 * Moves the target in a straight line from where it is when the action starts to point.
 */
public class CCMoveTo extends CCAction {
    private CGPoint point;
    private CGPoint from;

    private CCMoveTo(float duration, CGPoint point) {
        super(duration);
        this.point = point;
    }

    public static CCMoveTo action(float duration, CGPoint point) {
        return new CCMoveTo(duration, point);
    }

    @Override
    public void start(CCNode target) {
        super.start(target);
        // Copied, because getPositionRef is the live position that update rewrites; restarted by
        // CCRepeatForever, it recaptures the end point and then stays there.
        from = CGPoint.ccp(target.getPositionRef().x, target.getPositionRef().y);
    }

    @Override
    public void update(float t) {
        // From (0,0) to (100,50), t 0.4 puts the node at (40,20).
        target.setPosition(from.x + (point.x - from.x) * t, from.y + (point.y - from.y) * t);
    }
}
