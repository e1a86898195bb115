package app.core;

public interface Chainable {
    /**
     * Returns a pending task that chains other after this one.
     */
    PendingTask then(Object other);
}
