/*
 * Contract for key-based lookups, support checks and callback registration.
 */
package app.core;

import java.util.List;

public interface Lookup {
    List find(String key);

    boolean contains(String key);

    boolean isSupported(String key);

    void register(Callback callback);
}
