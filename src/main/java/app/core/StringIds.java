/*
 * Exposes a few array and string resource ids as constants of this class, so callers can refer to
 * them here instead of through R.
 */
package app.core;

public final class StringIds {
    public static final int onboarding_carousel_sections = R.array.onboarding_carousel_sections;
    public static final int model_lang_key = R.array.model_lang_key;
    public static final int model_lang = R.array.model_lang;
    public static final int release_update_succeeded = R.string.release_update_succeeded;
    public static final int release_update_failed = R.string.release_update_failed;
}
