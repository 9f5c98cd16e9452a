/*
 * A mutable point; ccp makes a new one on each call, so the points it returns are never shared.
 */
package com.fennelin.theme.graphic.engine.types;

public class CGPoint {
    public float x;
    public float y;

    public CGPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static CGPoint ccp(float x, float y) {
        return new CGPoint(x, y);
    }
}
