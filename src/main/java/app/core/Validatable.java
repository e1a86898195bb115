/*
 * Single-method contract for objects that can report through isValid whether they are valid.
 */
package app.core;

public interface Validatable {
    public boolean isValid();
}
