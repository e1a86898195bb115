package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Placeholder extends UiState {

    /** The state a view starts in, before any other is set. */
    public static final UiState initial = Sentinel.INSTANCE;

    public Placeholder(DefaultConstructorMarker marker) {
        this();
    }

    private Placeholder() {
        super();
    }

    /**
     * A single shared sentinel state; compare against INSTANCE rather than creating new ones.
     */
    public static final class Sentinel extends UiState {

        public static final Sentinel INSTANCE = new Sentinel();

        private Sentinel() {
            super();
        }
    }
}
