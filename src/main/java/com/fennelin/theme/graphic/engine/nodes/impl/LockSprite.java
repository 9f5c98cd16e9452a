/*
 * Bitmap sprite with a looping fade.
 */
package com.fennelin.theme.graphic.engine.nodes.impl;

import android.content.Context;

import com.fennelin.theme.graphic.engine.actions.base.CCRepeatForever;
import com.fennelin.theme.graphic.engine.actions.interval.CCFadeIn;
import com.fennelin.theme.graphic.engine.actions.interval.CCFadeOut;
import com.fennelin.theme.graphic.engine.actions.interval.CCSequence;

/**
 * The guide's lock icon; startAnim makes it pulse.
 */
public class LockSprite extends CCBitmapSprite {
    public LockSprite(Context ctx, int id) {
        super(ctx, id);
    }

    public void startAnim() {
        // Alpha goes from 255 to 0 over one second and back to 255 over the next, and this repeats
        // until the node's actions are stopped, as release does.
        runAction(CCRepeatForever.action(CCSequence.actions(CCFadeOut.action(1), CCFadeIn.action(1))));
    }
}
