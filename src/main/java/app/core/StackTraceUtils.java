/*
 * Holds one shared zero-length StackTraceElement array, returned by getEmptyStackTrace so callers
 * need not allocate a new one each time.
 */
package app.core;

public abstract class StackTraceUtils {

    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    public static final StackTraceElement[] getEmptyStackTrace() {
        return EMPTY_STACK_TRACE;
    }
}
