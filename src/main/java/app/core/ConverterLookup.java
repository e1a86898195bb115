/*
 * Declares a lookup from a class to the Converter used for it.
 */
package app.core;

public interface ConverterLookup {

    Converter lookup(Class cls);
}
