package app.base.util;

import java.util.Locale;

/**
 * The device language as a tag such as "zh-CN" or "en-US".
 */
public class LocaleUtils {

    /**
     * The tag is the language alone or language and country joined by a dash, e.g. "zh" or
     * "zh-CN".
     */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        // Without a country, e.g. a bare "en", only the language is returned and no dash is added.
        if (locale.getCountry().isEmpty()) {
            return locale.getLanguage();
        }
        return locale.getLanguage() + "-" + locale.getCountry();
    }
}
