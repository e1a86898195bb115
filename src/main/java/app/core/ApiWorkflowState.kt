/*
 * Four workflow states, CREATED through FAILED, with no behaviour of their own.
 */
package app.core

enum class ApiWorkflowState {
    CREATED,
    UPLOADED,
    INGESTED,
    FAILED
}
