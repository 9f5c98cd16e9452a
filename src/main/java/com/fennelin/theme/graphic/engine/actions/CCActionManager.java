/*
 * One shared list of running actions for all nodes, advanced once per frame by update; addAction
 * starts each action immediately, so the action captures its start state when it is run.
 */
package com.fennelin.theme.graphic.engine.actions;

import com.fennelin.theme.graphic.engine.actions.base.CCAction;
import com.fennelin.theme.graphic.engine.nodes.CCNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The running actions of every node, advanced by the director's frame loop.
 */
public class CCActionManager {
    private static final CCActionManager instance = new CCActionManager();
    private final List<CCAction> actions = new ArrayList<>();

    public static CCActionManager getInstance() {
        return instance;
    }

    public void addAction(CCAction action, CCNode target) {
        action.start(target);
        actions.add(action);
    }

    public void removeAllActions(CCNode target) {
        // Targets are compared by identity, and only top-level actions are listed, so the inner
        // actions of a sequence or repeat go with it.
        actions.removeIf(action -> action.getTarget() == target);
    }

    /**
     * Steps each action by dt seconds; one stopped by another in this frame is skipped.
     */
    public void update(float dt) {
        // Iterating a copy lets a step add or remove actions, as a CCCallFunc might; actions added
        // during this frame wait for the next one.
        for (CCAction action : new ArrayList<>(actions)) {
            if (actions.contains(action)) {
                action.step(dt);
                if (action.isDone()) {
                    actions.remove(action);
                }
            }
        }
    }
}
