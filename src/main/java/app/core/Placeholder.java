package app.core;

public abstract class Placeholder extends UiState {

    public Placeholder(ConstructorMarker marker) {
        this();
    }

    private Placeholder() {
        super(null);
    }

    /**
     * A single shared sentinel state; compare against INSTANCE rather than creating new ones.
     */
    public static final class Sentinel extends UiState {

        public static final Sentinel INSTANCE = new Sentinel();

        private Sentinel() {
            super(null);
        }
    }
}
