/*
 * Stores the state given to onBatteryChange.
 */
package com.fennelin.theme.graphic.engine.nodes.impl.helper;

/**
 * The battery state last given: the text, the level in it (0 to 100) and whether it charges.
 */
public class BatteryProvider {
    private String text;
    private int level;
    private boolean charging;

    public void onBatteryChange(String txt, boolean charging) {
        this.text = txt;
        this.charging = charging;
        String digits = txt.replaceAll("[^0-9]", "");
        // The level is all of the text's digits joined: "85%" gives 85, "120" gives 100, and text
        // with no digits gives 0; minus signs are stripped too.
        level = digits.isEmpty() ? 0 : Math.min(100, Integer.parseInt(digits));
    }

    public String getText() {
        return text;
    }

    public int getLevel() {
        return level;
    }

    public boolean isCharging() {
        return charging;
    }
}
