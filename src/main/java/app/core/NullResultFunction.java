/*
 * Kotlin function object of arity one whose invoke ignores its argument and returns null; INSTANCE
 * is the shared copy that the trending row items use to compute content types.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Content type of each trending item: always null.
public final class NullResultFunction extends Lambda implements Function1 {
    public static final NullResultFunction INSTANCE = new NullResultFunction();

    public NullResultFunction() {
        super(1);
    }

    @Override
    public final Void invoke(Object it) {
        return null;
    }
}
