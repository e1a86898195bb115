/*
 * An immutable pair of an enabled flag and a count. DEFAULT is disabled with a count of zero, and
 * the Companion holds no state.
 */
package app.core;

public final class Counter {
    public final int count;
    public final boolean enabled;

    public static final Companion companion = new Companion(null);
    /**
     * The constructor takes enabled first and then count, the reverse of the field declaration
     * order.
     */
    public static final Counter DEFAULT = new Counter(false, 0);

    public Counter(boolean enabled, int count) {
        this.enabled = enabled;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
