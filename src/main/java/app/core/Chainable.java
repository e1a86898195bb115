/*
 * A single-method interface turning any argument into a Play services Task.
 */
package app.core;

public interface Chainable {
    com.google.android.gms.tasks.Task then(Object other);
}
