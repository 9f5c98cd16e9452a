/*
 * Instant action: with duration 0 its update sets the target's position on the first step, or when
 * a CCSequence reaches it.
 */
package com.fennelin.theme.graphic.engine.actions.instant;

import com.fennelin.theme.graphic.engine.actions.base.CCAction;
import com.fennelin.theme.graphic.engine.types.CGPoint;

/**
 * Moves the target to point, read when the action runs.
 */
public class CCPlace extends CCAction {
    private CGPoint point;

    private CCPlace(CGPoint point) {
        super(0);
        this.point = point;
    }

    public static CCPlace action(CGPoint point) {
        return new CCPlace(point);
    }

    @Override
    public void update(float t) {
        target.setPosition(point.x, point.y);
    }
}
