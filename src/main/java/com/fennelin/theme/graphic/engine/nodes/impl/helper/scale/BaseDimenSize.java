/*
 * Converts design pixels to drawing pixels for a node.
 */
package com.fennelin.theme.graphic.engine.nodes.impl.helper.scale;

public interface BaseDimenSize {
    float getDimenSize(float px);
}
