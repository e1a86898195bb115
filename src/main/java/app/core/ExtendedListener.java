/*
 * Declares a listener type that adds nothing to BaseListener's members.
 */
package app.core;

public interface ExtendedListener extends BaseListener {
}
