/*
 * Holds one mutable static int id named for the navigation controller view tag.
 */
package app.core;

public final class ViewTagIds {
    private ViewTagIds() {
    }

    public static int nav_controller_view_tag = 2131362351;
}
