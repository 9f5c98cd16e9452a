/*
 * A mutable width and height, shared wherever a Ref getter hands it out.
 */
package com.fennelin.theme.graphic.engine.types;

public class CGSize {
    public float width;
    public float height;

    public CGSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getHeight() {
        return height;
    }
}
