/*
 * Describes a range by its Comparable start and its inclusive end.
 */
package app.core;

public interface ComparableRange {

    Comparable getEndInclusive();

    Comparable getStart();

}
