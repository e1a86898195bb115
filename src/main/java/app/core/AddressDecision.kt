/*
 * Records whether an address was accepted or rejected.
 */
package app.core

enum class AddressDecision {
    ACCEPTED,
    REJECTED
}
