/*
 * Lists three states, PENDING, APPROVED and REJECTED, with no extra data.
 */
package app.core

enum class FirstBatchStatus {
    PENDING,
    APPROVED,
    REJECTED
}
