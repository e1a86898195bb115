/*
 * Verification channels; e-mail is the only one.
 */
package app.core

enum class VerificationType {
    EMAIL
}
