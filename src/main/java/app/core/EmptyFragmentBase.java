/*
 * Abstract subtype of ValueSerializerBase that adds no members of its own.
 */
package app.core;

public abstract class EmptyFragmentBase extends ValueSerializerBase {}
