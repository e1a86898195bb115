/*
 * Each create call returns a new IntHolder, separate from the shared DEFAULT_INSTANCE.
 */
package app.core;

public abstract class IntHolderProvider {
    public static final IntHolder DEFAULT_INSTANCE = new IntHolder(0);


    public static final IntHolder create() {
        return new IntHolder(0, 1, null);
    }
}
