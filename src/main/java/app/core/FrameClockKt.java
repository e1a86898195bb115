/*
 * Finds the CoroutineInterceptor stored under CoroutineInterceptor.KEY in the completion's context
 * and passes it a frame callback. getFrameClock throws IllegalStateException when the context has
 * none. withFrameNanos first wraps onFrame in a FrameCallbackAdapter, while withFrame passes
 * onFrame unchanged.
 */
package app.core;

import app.core.qb3;
import app.core.td1;
import app.core.wa1;

public abstract class FrameClockKt {

    public static final CoroutineInterceptor getFrameClock(td1 context) {

        CoroutineInterceptor clock = (CoroutineInterceptor) context.get(CoroutineInterceptor.KEY);

        if (clock == null) {

            throw new IllegalStateException("A MonotonicFrameClock is not available in this CoroutineContext." + " Callers should supply an appropriate MonotonicFrameClock using withContext.");

        } else {

            return clock;

        }
    }

    public static final Object withFrameNanos(qb3 onFrame, wa1 completion) {

        CoroutineInterceptor clock = getFrameClock(completion.getContext());

        FrameCallbackAdapter callback = new FrameCallbackAdapter(onFrame);

        return clock.interceptContinuation(callback, completion);

    }

    public static final Object withFrame(qb3 onFrame, wa1 completion) {

        return getFrameClock(completion.getContext()).interceptContinuation(onFrame, completion);

    }
}
