/*
 * Returns the language code of the context's locale, asking ContextLocale with English as the
 * fallback. A null context gives "en".
 */
package app.core;

import android.content.Context;

import java.util.Locale;

public class LocaleHelper {
    public static String getLanguageTag(Context context) {
        if (context == null) {
            return Locale.ENGLISH.getLanguage();
        }
        Locale locale = ContextLocale.getLocale(context);

        return ContextLocale.getLanguage(locale, Locale.ENGLISH);
    }
}
