// Stand-in for a type of the lock-screen container, the host program that loads themes; the
// container is not part of this project. Only what the theme uses is here.
package com.fennelin.plugin.theme.container.callback.request;

/**
 * What a theme asks the container to open.
 */
public class StartActRequest {
    public static final int OPEN_SMS = 1;
    public static final int OPEN_PHONEHISTORY = 2;
}
