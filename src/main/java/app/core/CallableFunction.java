package app.core;

/**
 * Marker interface that adds nothing to KFunction.
 */
public interface CallableFunction extends KFunction {
}
