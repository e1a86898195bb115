/*
 * CancellationException with a fixed message; fillInStackTrace sets an empty stack trace and skips
 * capturing the current one.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class PointerInputResetException extends CancellationException {
    public PointerInputResetException() {
        super("Pointer input was reset");
    }

    @Override
    public Throwable fillInStackTrace() {
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
