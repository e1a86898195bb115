/*
 * Declares a scroll target with scrolling, fling dispatch and progress state. scrollWithDefaults
 * fills in the default priority before delegating to scroll, and both direction checks default to
 * true.
 */
package app.core;
import kotlin.jvm.functions.Function2;

public interface Scrollable {
    // Uses the default priority when bit 1 of mask is set.
    static Object scrollWithDefaults(Scrollable scrollable, androidx.compose.foundation.MutatePriority priority, Function2 block, Continuation continuation, int mask, Object marker) {
        // A non-null marker means a super call with default arguments, which this path rejects by
        // throwing.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: scroll");
        }
        return scrollable.scroll((mask & 1) != 0 ? androidx.compose.foundation.MutatePriority.Default : priority, block, continuation);
    }

    float dispatchFling(float f);

    boolean isScrollInProgress();

    Object scroll(androidx.compose.foundation.MutatePriority priority, Function2 block, Continuation continuation);

    default boolean canScrollForward() {
        return true;
    }

    default boolean canScrollBackward() {
        return true;
    }
}
