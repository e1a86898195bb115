/*
 * Cancellation exception carrying a fixed message saying the coroutine scope left the composition.
 */
package app.core;

import androidx.compose.runtime.internal.PlatformOptimizedCancellationException;

public final class ScopeLeftCancellationException extends PlatformOptimizedCancellationException {
    public ScopeLeftCancellationException() {
        super("The coroutine scope left the composition");
    }
}
