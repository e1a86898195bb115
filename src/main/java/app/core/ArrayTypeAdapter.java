/*
 * Declares array creation by size plus index, length and type-name queries.
 */
package app.core;

public interface ArrayTypeAdapter {
    Object newArray(int size);

    int indexOf(Object arr);

    int length();

    String getTypeName();
}
