/*
 * Single-method contract: supply takes no argument and returns an Object.
 */
package app.core;

public interface Supplier {
    Object supply();
}
