/*
 * Verification states; PENDING is the only one.
 */
package app.core

enum class VerificationStatus {
    PENDING
}
