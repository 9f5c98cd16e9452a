/*
 * Groups the battery and the call and message reminders as children, so they draw relative to the
 * bar and receive its touches, and forwards missed-call counts, message lists and battery changes
 * to them.
 */
package com.fennelin.theme.graphic.engine.nodes.impl;

import android.content.Context;

import com.fennelin.plugin.theme.container.service.impl.LockMissedMsg;
import com.fennelin.theme.graphic.engine.nodes.CCNode;

import java.util.List;

/**
 * Holds the battery and the two reminders, and hands each event to the one that shows it.
 */
public class TopBarSprite extends CCNode {
    private BatterySprite battery;
    private RemindSprite callRemind;
    private RemindSprite msgRemind;

    public TopBarSprite(Context ctx, BatterySprite battery, RemindSprite callRemind, RemindSprite msgRemind) {
        super(ctx);
        this.battery = battery;
        this.callRemind = callRemind;
        this.msgRemind = msgRemind;
        addChild(battery);
        addChild(callRemind);
        // All have z 0, so the message reminder draws last and is offered touches first.
        addChild(msgRemind);
    }

    public void missedCall(int missedCalls) {
        callRemind.setCount(missedCalls);
    }

    public void missedMsg(List<LockMissedMsg.MsgBean> list) {
        // Only the list's size is shown.
        msgRemind.setCount(list.size());
    }

    public void onBatteryChange(String level, boolean isCharging) {
        battery.onBatteryChange(level, isCharging);
    }
}
