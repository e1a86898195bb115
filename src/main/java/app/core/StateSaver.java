package app.core;

/**
 * SaveableStates uses an implementation of this to save and restore its holder.
 */
public interface StateSaver {
    Object restore(Object value);

    Object save(SaveScope scope, Object value);
}
