/*
 * Ids do not follow declaration order: STARTED has ordinal 1 but id 6.
 */
package app.core

enum class WorkflowState(override val id: Int) : HasId {
    NOT_STARTED(0),
    STARTED(6),
    CREATED(1),
    PENDING(2),
    IN_PROGRESS(3),
    FINISHING(7),
    FAILED_FINISHING(8),
    FAILED(5),
    COMPLETE(4)
}
