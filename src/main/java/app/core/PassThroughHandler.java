/*
 * Declares an Interceptor implementation that adds no members of its own.
 */
package app.core;

public final class PassThroughHandler implements Interceptor {
}
