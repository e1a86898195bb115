/*
 * Gives each thread its own Boolean flag, which starts as false.
 */
package app.core;

public final class ThreadLocalFlag extends ThreadLocal<Boolean> {
    @Override
    public final Boolean initialValue() {
        return Boolean.FALSE;
    }
}
