/*
 * Design canvas in which the art and all coordinates are measured; ImageUtil divides the screen
 * width by this width.
 */
package com.fennelin.theme.graphic.util;

/**
 * The design size that the art is drawn for.
 */
public class StandardUI {
    public static final int widthPixels = 720;
    public static final int heightPixels = 1280;
}
