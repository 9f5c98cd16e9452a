/*
 * CCFrameTo casts its target to this to set the frame.
 */
package com.fennelin.theme.graphic.engine.protocols;

/**
 * A node whose look is chosen by a frame index, driven by CCFrameTo.
 */
public interface CCFrameProtocol {
    void setFrame(int frame);
}
