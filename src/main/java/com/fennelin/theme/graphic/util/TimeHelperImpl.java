/*
 * Formats one held Date with three formatters set by its Builder. The date starts as the
 * construction time and changes only on updateDate, so the getters agree with each other between
 * updates.
 */
package com.fennelin.theme.graphic.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeHelperImpl implements TimeHelper {
    private SimpleDateFormat hourMinFormat;
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat weekFormat;
    private Date date = new Date();

    @Override
    public void updateDate() {
        date = new Date();
    }

    @Override
    public String getHourMin() {
        return hourMinFormat.format(date);
    }

    @Override
    public String getDate() {
        return dateFormat.format(date);
    }

    @Override
    public String getWeek() {
        return weekFormat.format(date);
    }

    public static class Builder {
        private String hourMinStr;
        private String dateStr;
        private SimpleDateFormat weekFormat;

        public Builder hourMinStr(String hourMinStr) {
            this.hourMinStr = hourMinStr;
            return this;
        }

        public Builder dateStr(String dateStr) {
            this.dateStr = dateStr;
            return this;
        }

        /**
         * Taken as a ready formatter rather than a pattern, so the caller chooses its locale.
         */
        public Builder weekFormat(SimpleDateFormat weekFormat) {
            this.weekFormat = weekFormat;
            return this;
        }

        /**
         * hourMinStr and dateStr must be set before build, because SimpleDateFormat throws on a
         * null pattern; both use the default locale at build time. A missing weekFormat is kept as
         * null and fails only when getWeek is called.
         */
        public TimeHelperImpl build() {
            TimeHelperImpl timeHelper = new TimeHelperImpl();
            timeHelper.hourMinFormat = new SimpleDateFormat(hourMinStr, Locale.getDefault());
            timeHelper.dateFormat = new SimpleDateFormat(dateStr, Locale.getDefault());
            timeHelper.weekFormat = weekFormat;
            return timeHelper;
        }
    }
}
