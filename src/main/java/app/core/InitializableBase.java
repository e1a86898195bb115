/*
 * Tracks whether a component has been initialized. The component is registered with the shared
 * context when it is constructed, and the context is told of each successful initialization. Both
 * initialize paths throw on a second call once the flag is set.
 */
package app.core;

public abstract class InitializableBase
        extends BaseInitializer {
    public boolean isInitialized;

    public InitializableBase(InitContext initContext) {
        super(initContext);

        context.registerComponent();
    }

    public final boolean isInitialized() {
        boolean value;
        if (isInitialized) {
            value = true;
        } else {
            value = false;
        }
        return value;
    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        } else {
            return;
        }
    }

    /**
     * Unlike forceInitialize, this path never calls onInitialize. The flag is set and the context
     * told only when canInitialize returns false; when it returns true, nothing changes and the
     * call may be repeated.
     */
    public final void initialize() {
        if (!isInitialized) {
            if (!canInitialize()) {
                context.onComponentInitialized();
                isInitialized = true;
            }
        } else {
            throw new IllegalStateException("Can't initialize twice");
        }
    }

    public final void forceInitialize() {
        if (!isInitialized) {
            onInitialize();
            context.onComponentInitialized();
            isInitialized = true;
        } else {
            throw new IllegalStateException("Can't initialize twice");
        }
    }

    public void onInitialize() {
    }

    public abstract boolean canInitialize();
}
