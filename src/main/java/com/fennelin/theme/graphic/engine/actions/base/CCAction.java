/*
 * Base for timed actions: step accumulates elapsed time and turns it into a progress fraction for
 * update, and isDone reports when elapsed reaches duration.
 */
package com.fennelin.theme.graphic.engine.actions.base;

import com.fennelin.theme.graphic.engine.nodes.CCNode;

/**
 * Changes its target over duration seconds; an instant action has duration 0.
 */
public abstract class CCAction {
    protected CCNode target;
    protected float duration;
    protected float elapsed;

    protected CCAction(float duration) {
        this.duration = duration;
    }

    public CCNode getTarget() {
        return target;
    }

    public float getDuration() {
        return duration;
    }

    public void start(CCNode target) {
        this.target = target;
        elapsed = 0;
    }

    public void step(float dt) {
        elapsed += dt;
        // A zero duration jumps straight to 1 without dividing; otherwise t is clamped, e.g.
        // duration 2 and elapsed 2.5 give 1, not 1.25.
        update(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
    }

    public boolean isDone() {
        return elapsed >= duration;
    }

    /**
     * t runs from 0 to 1 over the duration.
     */
    public abstract void update(float t);
}
