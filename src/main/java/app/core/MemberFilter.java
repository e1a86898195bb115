/*
 * Three named filter modes; the constants themselves carry no behavior.
 */
package app.core;

public enum MemberFilter {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE
}
