/*
 * Wraps one action and never finishes, so the manager keeps it until the node's actions are
 * stopped; its own duration is 0 and its update does nothing.
 */
package com.fennelin.theme.graphic.engine.actions.base;

import com.fennelin.theme.graphic.engine.nodes.CCNode;

/**
 * Starts its action again, from its beginning, each time it ends.
 */
public class CCRepeatForever extends CCAction {
    private CCAction action;

    private CCRepeatForever(CCAction action) {
        super(0);
        this.action = action;
    }

    public static CCRepeatForever action(CCAction action) {
        return new CCRepeatForever(action);
    }

    @Override
    public void start(CCNode target) {
        super.start(target);
        action.start(target);
    }

    @Override
    public void step(float dt) {
        action.step(dt);
        if (action.isDone()) {
            // Carrying the overshoot into the new cycle keeps the rhythm, e.g. inner duration 1
            // and elapsed 1.3 restart the action and step it by 0.3.
            float over = action.elapsed - action.duration;
            action.start(target);
            action.step(over);
        }
    }

    @Override
    public boolean isDone() {
        return false;
    }

    @Override
    public void update(float t) {
    }
}
