/*
 * Clock text source: call updateDate, then read the three strings, which all describe that one
 * instant.
 */
package com.fennelin.theme.graphic.util;

public interface TimeHelper {
    /**
     * Takes the current time; the getters format it.
     */
    void updateDate();

    String getHourMin();

    String getDate();

    String getWeek();
}
