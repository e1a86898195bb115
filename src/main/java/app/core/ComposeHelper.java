/*
 * Exposes Scopes.of as a static call that turns a LifecycleHolder into a Scope.
 */
package app.core;

public abstract class ComposeHelper {
    public static final Scope createScope(LifecycleHolder lifecycleOwner) {
        return Scopes.of(lifecycleOwner);
    }
}
