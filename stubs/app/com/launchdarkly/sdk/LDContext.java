// Stand-in for LaunchDarkly's Android SDK (not served here): only the members the app calls,
// under the names its code calls them. No flag service is contacted.
package com.launchdarkly.sdk;

public final class LDContext {
    public final ContextKinds kind;
    public final String key;
    public final boolean anonymous;

    private LDContext(ContextKinds kind, String key, boolean anonymous) {
        this.kind = kind;
        this.key = key;
        this.anonymous = anonymous;
    }

    /** Starts a context builder of the given kind and key. */
    public static Builder b(ContextKinds kind, String key) {
        return new Builder(kind, key);
    }

    public static final class Builder {
        private final ContextKinds kind;
        private final String key;
        private boolean anonymous;

        Builder(ContextKinds kind, String key) {
            this.kind = kind;
            this.key = key;
        }

        /** Sets whether the context is anonymous. */
        public Builder a(boolean anonymous) {
            this.anonymous = anonymous;
            return this;
        }

        /** Builds the context. */
        public LDContext b() {
            return new LDContext(kind, key, anonymous);
        }
    }
}
