/*
 * A singleton that reads PlatformFlags.REGISTERED and then returns ListUtils.readValue, cast to
 * int and boxed for the Object return type.
 */
package app.core;

import java.util.List;

public final class PlatformValueProvider implements IntSupplier {
    public static final PlatformValueProvider INSTANCE = new PlatformValueProvider();

    private PlatformValueProvider() {
    }

    @Override
    public final Object getPlatformValue() {
        // Reading the list initializes PlatformFlags.
        List registered = PlatformFlags.REGISTERED;
        return (int) ListUtils.readValue();
    }
}
