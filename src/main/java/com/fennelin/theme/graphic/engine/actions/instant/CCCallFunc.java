/*
 * Instant action that calls a method by name, so with duration 0 it runs on the first step after
 * it starts.
 */
package com.fennelin.theme.graphic.engine.actions.instant;

import com.fennelin.theme.graphic.engine.actions.base.CCAction;

/**
 * Calls the public no-argument method of receiver named method.
 */
public class CCCallFunc extends CCAction {
    private Object receiver;
    private String method;

    private CCCallFunc(Object receiver, String method) {
        super(0);
        this.receiver = receiver;
        this.method = method;
    }

    public static CCCallFunc action(Object receiver, String method) {
        return new CCCallFunc(receiver, method);
    }

    @Override
    public void update(float t) {
        try {
            // The method is looked up on every call; a missing method or one that throws is only
            // printed, and the action still counts as done.
            receiver.getClass().getMethod(method).invoke(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
