/*
 * A zero-argument Kotlin function object whose invoke returns the shared ColorPair from
 * ThemeDefaults, so every call yields the same instance.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies {@link ThemeDefaults#getDefaultTextStyle()}.
 */
public final class DefaultTextStyleSupplier extends Lambda implements Function0 {
    public static final DefaultTextStyleSupplier INSTANCE = new DefaultTextStyleSupplier();

    public DefaultTextStyleSupplier() {
        // An arity of 0 tells the Lambda base class that the function takes no arguments, matching
        // Function0.
        super(0);
    }

    @Override
    public final ColorPair invoke() {
        return ThemeDefaults.getDefaultTextStyle();
    }
}
