/*
 * Lists the review states of media; getName returns a constant's name as written, for example
 * "DELETED_BY_USER".
 */
package app.core

enum class MediaStatus {
    APPROVED,
    REJECTED,
    PENDING,
    RETURNED,
    REVIEWED,
    DELETED_BY_USER;

    fun getName(): String = name
}
