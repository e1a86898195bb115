/*
 * A singleton zero-argument function whose invoke builds a new ApiConfiguration with every field
 * unset. ApiConfiguration.Companion hands INSTANCE to its SingletonHolder superclass.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to the ApiConfiguration constructor.
 */
public final class ApiHostsFactory extends FunctionReferenceImpl implements Function0 {

    public static final ApiHostsFactory INSTANCE = new ApiHostsFactory();

    public ApiHostsFactory() {
        super(0, ApiConfiguration.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final ApiConfiguration invoke() {
        return new ApiConfiguration();
    }
}
