/*
 * Holds three view ids as public, reassignable static int fields.
 */
package app.core;

public final class ViewIds2 {
    public static int nav_host_fragment_container = 2131362353;
    public static int sliding_pane_layout = 2131362516;
    public static int sliding_pane_detail_container = 2131362515;

    private ViewIds2() {
    }
}
