/*
 * Raises the node paint's alpha from 0 to 255 with progress; the cast truncates, so t of 0.5 gives
 * 127.
 */
package com.fennelin.theme.graphic.engine.actions.interval;

import com.fennelin.theme.graphic.engine.actions.base.CCAction;

public class CCFadeIn extends CCAction {
    private CCFadeIn(float duration) {
        super(duration);
    }

    public static CCFadeIn action(float duration) {
        return new CCFadeIn(duration);
    }

    @Override
    public void update(float t) {
        target.setAlpha((int) (255 * t));
    }
}
