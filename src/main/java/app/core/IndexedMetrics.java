/*
 * Exposes three int values, read as an index, an offset and a size.
 */
package app.core;

public interface IndexedMetrics {
    int getIndex();

    int getOffset();

    int getSize();
}
