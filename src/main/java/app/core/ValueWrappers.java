package app.core;

import java.io.Serializable;

/**
 * Utility classes for creating ConfigProvider wrappers.
 */
public abstract class ValueWrappers {
    /**
     * Create a ValueHolder wrapper for any object value.
     *
     * @param value Value to wrap
     * @return ConfigProvider instance
     */
    public static ConfigProvider wrapValue(final Object value) {
        // Every call creates a new holder, so two wraps of one value are distinct objects.
        return new ValueHolder(value);
    }

    /**
     * Wraps the provider so that the wrapper is Serializable exactly when the provider is.
     * If the provider is already a PlainWrapper or SerializableWrapper, returns it as-is.
     * If the provider is Serializable, wraps it in a SerializableWrapper.
     * Otherwise, wraps it in a PlainWrapper.
     *
     * @param provider The ConfigProvider to potentially wrap
     * @return The wrapped ConfigProvider
     */
    public static ConfigProvider wrapSerializable(final ConfigProvider provider) {
        // If already wrapped, return as-is
        if (provider instanceof PlainWrapper || provider instanceof SerializableWrapper) {
            // Returning an existing wrapper keeps repeated calls from stacking wrappers: wrapping
            // twice yields the same object as wrapping once.
            return provider;
        }

        // If the provider is Serializable, wrap it
        if (provider instanceof Serializable) {
            return new SerializableWrapper(provider);
        }

        // Otherwise, wrap as plain (non-Serializable)
        return new PlainWrapper(provider);
    }
}
