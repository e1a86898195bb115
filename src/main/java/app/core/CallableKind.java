/*
 * Enumerates four kinds of callable: a function, a property, and that property's getter or setter.
 */
package app.core;

public enum CallableKind {
    FUNCTION,
    PROPERTY,
    PROPERTY_GETTER,
    PROPERTY_SETTER
}
