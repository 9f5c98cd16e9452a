/*
 * Runs child actions back to back by calling their update directly, never their step; the total
 * duration is summed from the children when the sequence is built.
 */
package com.fennelin.theme.graphic.engine.actions.interval;

import com.fennelin.theme.graphic.engine.actions.base.CCAction;
import com.fennelin.theme.graphic.engine.nodes.CCNode;

/**
 * Runs its actions one after another; each starts when the one before it ends.
 */
public class CCSequence extends CCAction {
    private CCAction[] actions;
    private int current;
    private float begin;

    private CCSequence(CCAction[] actions) {
        super(0);
        this.actions = actions;
        for (CCAction action : actions) {
            duration += action.getDuration();
        }
    }

    public static CCSequence actions(CCAction... actions) {
        return new CCSequence(actions);
    }

    @Override
    public void start(CCNode target) {
        super.start(target);
        current = 0;
        begin = 0;
        // Requires at least one action.
        actions[0].start(target);
    }

    @Override
    public void update(float t) {
        // Maps progress to seconds and only walks forward: FadeOut(1), FadeIn(1) at t 0.75 gives
        // time 1.5, so the first gets update(1) and the second update(0.5). Zero-duration children
        // always take the finishing branch, so none is skipped or divided by zero.
        float time = t * duration;
        while (current < actions.length) {
            CCAction action = actions[current];
            float end = begin + action.getDuration();
            if (time < end) {
                action.update((time - begin) / action.getDuration());
                return;
            }
            action.update(1);
            begin = end;
            if (++current < actions.length) {
                actions[current].start(target);
            }
        }
    }
}
