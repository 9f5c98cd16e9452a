// Stand-in for a type of the lock-screen container, the host program that loads themes; the
// container is not part of this project. Only what the theme uses is here.
package com.fennelin.plugin.theme.container.service.impl;

public class LockMissedMsg {
    /**
     * One missed message; the theme only counts them.
     */
    public static class MsgBean {
    }
}
