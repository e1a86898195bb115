/*
 * Hands out one shared StateProvider through a holder class, while each get call creates a new
 * AnalyticsState.
 */
package app.core;

public final class StateProvider implements Provider {
    public static StateProvider create() {
        return SingletonHolder.getInstance();
    }

    public static AnalyticsState newInstance() {
        return new AnalyticsState();
    }

    @Override
    public AnalyticsState get() {
        // Nothing is cached, so each caller gets a distinct state.
        return newInstance();
    }

    public static final class SingletonHolder {
        public static final StateProvider INSTANCE = new StateProvider();

        private SingletonHolder() {}

        public static StateProvider getInstance() {
            return INSTANCE;
        }
    }
}
