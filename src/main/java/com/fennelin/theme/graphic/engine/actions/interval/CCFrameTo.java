/*
 * Drives a CCFrameProtocol target's frame index; the target must implement that interface or the
 * cast fails.
 */
package com.fennelin.theme.graphic.engine.actions.interval;

import com.fennelin.theme.graphic.engine.actions.base.CCAction;
import com.fennelin.theme.graphic.engine.protocols.CCFrameProtocol;

/**
 * Shows the frames from one index to another, up or down, each for an equal share of the time.
 */
public class CCFrameTo extends CCAction {
    private int from;
    private int to;

    private CCFrameTo(float duration, int from, int to) {
        super(duration);
        this.from = from;
        this.to = to;
    }

    public static CCFrameTo action(float duration, int from, int to) {
        return new CCFrameTo(duration, from, to);
    }

    @Override
    public void update(float t) {
        // The count includes both ends and carries the direction's sign: 0 to 3 gives 4, so t 0.5
        // shows frame 2; 3 to 0 gives -4 and frame 1.
        int count = to - from + Integer.signum(to - from);
        int frame = t >= 1 ? to : from + (int) (count * t);
        ((CCFrameProtocol) target).setFrame(frame);
    }
}
