/*
 * Declares one boolean query, isConnectionless, for implementers to answer.
 */
package app.core;

public interface ConnectionlessEligible {
   boolean isConnectionless();
}
