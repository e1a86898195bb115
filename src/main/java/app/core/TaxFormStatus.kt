/*
 * The states a tax form can be in, such as pending verification, approved or expired.
 */
package app.core

enum class TaxFormStatus {
    PENDING_VERIFICATION,
    NEEDS_TO_FILE,
    APPROVED,
    REJECTED,
    EXPIRED,
    NEW_TAX_FORM
}
