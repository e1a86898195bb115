/*
 * Holds the badge content description resource id as a static field.
 */
package app.core;

public final class MaterialResourceIds {
    public static int mtrl_badge_content_description = 2131886100;

    private MaterialResourceIds() {
    }
}
