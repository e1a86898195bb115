/*
 * Contract for objects that expose a name string through getName.
 */
package app.core;

public interface Named {
    String getName();
}
