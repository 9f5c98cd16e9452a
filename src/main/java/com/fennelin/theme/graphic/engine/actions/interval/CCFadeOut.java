/*
 * Lowers the node paint's alpha from 255 to 0 with progress; t of 0.25 gives 191.25, truncated to
 * 191.
 */
package com.fennelin.theme.graphic.engine.actions.interval;

import com.fennelin.theme.graphic.engine.actions.base.CCAction;

public class CCFadeOut extends CCAction {
    private CCFadeOut(float duration) {
        super(duration);
    }

    public static CCFadeOut action(float duration) {
        return new CCFadeOut(duration);
    }

    @Override
    public void update(float t) {
        target.setAlpha((int) (255 * (1 - t)));
    }
}
