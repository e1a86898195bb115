/*
 * Two-state visibility value with Shown and Hidden subclasses. Companion.fromBoolean maps a flag
 * onto one of them. Shown is a private-constructor singleton. Hidden has a public constructor, so
 * instances other than the shared HIDDEN can exist, and only the Shown case is limited to one
 * object.
 */
package app.core;

public abstract class ViewVisibility2 {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final Hidden HIDDEN = new Hidden();

    public static final class Companion {
        private Companion() {
        }

        /**
         * True returns Shown.INSTANCE and false returns the shared HIDDEN, so this method never
         * creates a new object.
         */
        public final ViewVisibility2 fromBoolean(boolean shown) {
            if (shown) {
                return Shown.INSTANCE;
            }
            return getHidden();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final class Hidden extends ViewVisibility2 {
        public Hidden() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class Shown extends ViewVisibility2 {
        public static final Shown INSTANCE = new Shown();

        private Shown() {
            super((DefaultConstructorMarker) null);
        }
    }

    private ViewVisibility2() {
    }

    public ViewVisibility2(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final Hidden getHidden() {
        return HIDDEN;
    }
}
