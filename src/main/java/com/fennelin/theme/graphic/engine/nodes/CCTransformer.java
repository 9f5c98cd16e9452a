/*
 * Mutable transform read by CCBaseSprite each frame; the defaults change nothing: scale 1, skew 0
 * and rotation 0 degrees.
 */
package com.fennelin.theme.graphic.engine.nodes;

import com.fennelin.theme.graphic.engine.types.CGPoint;

/**
 * A node's position, scale, skew and rotation.
 */
public class CCTransformer {
    public CGPoint position_ = CGPoint.ccp(0, 0);
    public float scaleX_ = 1;
    public float scaleY_ = 1;
    public float skewX_;
    public float skewY_;
    public float rotation_;
}
