/*
 * Holds the font key that DateTimeSprite passes to createFont.
 */
package com.fennelin.ls.theme.totoroforest.sprites;

public class Constants {
    public static final String FONT_LHANDW="ttm";
}
