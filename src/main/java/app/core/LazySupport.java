/*
 * Runs a one-time probe for java.lang.ClassValue when the class loads. It also offers a factory
 * that wraps a compute function in a CachingServiceLocator.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class LazySupport {
    static {
        // Probes whether java.lang.ClassValue is available; the result is not kept.
        Object result;
        try {
            Outcome.Companion companion = Outcome.Companion;
            // Class.forName throws when the class is absent. The catch turns that into a failure
            // outcome, which later resolves to FALSE.
            result = Outcome.box(Class.forName("java.lang.ClassValue"));
        } catch (Throwable e) {
            Outcome.Companion companion = Outcome.Companion;
            result = Outcome.box(OutcomeFactory.createFailure(e));
        }
        if (Outcome.isSuccess(result)) {
            Class classValue = (Class) result;
            result = Boolean.TRUE;
        }
        Object boxed = Outcome.box(result);
        Boolean fallback = Boolean.FALSE;
        ((Boolean) (Outcome.isFailure(boxed) ? fallback : boxed)).booleanValue();
    }

    public static final ServiceLocator createLazy(Function1 compute) {
        // A null compute function is rejected, and each call returns a new locator.
        Intrinsics.checkNotNullParameter(compute, "compute");
        return new CachingServiceLocator(compute);
    }
}
