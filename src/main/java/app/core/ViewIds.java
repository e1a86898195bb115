package app.core;

/**
 * Resource id values for views.
 */
public final class ViewIds {

    /**
     * This is a mutable static field, so any reassignment changes the id seen by every later
     * reader.
     */
    public static int dataBinding = 2131362010;

    private ViewIds() {
    }
}
