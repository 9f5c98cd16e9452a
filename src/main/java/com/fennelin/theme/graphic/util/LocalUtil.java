/*
 * Only the language is compared, so a country variant such as zh_TW or en_GB passes through
 * unchanged.
 */
package com.fennelin.theme.graphic.util;

import java.util.Locale;

public class LocalUtil {
    /**
     * The device's locale when its language is Chinese or English, else the fallback.
     */
    public static Locale getLocal(Locale fallback) {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        return "zh".equals(language) || "en".equals(language) ? locale : fallback;
    }
}
