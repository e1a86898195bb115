/*
 * An equality policy under which no two values count as equivalent, not even the same reference.
 * Resetting simply empties the current entries.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NeverEqualPolicy implements EqualityPolicy {
    @NonNull
    public static final NeverEqualPolicy INSTANCE = new NeverEqualPolicy();

    private NeverEqualPolicy() {
    }

    @Override
    public boolean isEquivalent(@Nullable Object first, @Nullable Object second) {

        return false;
    }

    @Override
    public void reset(@NonNull EqualityPolicy.Entries current) {
        current.clear();
    }
}
