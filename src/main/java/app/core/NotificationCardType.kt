/*
 * Kinds of feed card; tag returns each constant's name unchanged.
 */
package app.core

enum class NotificationCardType {
    DOWNLOAD_THRESHOLD_CARD,
    TIME_INTERVAL_CARD,
    BATCH_REVIEWED_CARD,
    IMAGE_COLLECTION_ADDS_CARD;

    val tag: String
        get() = name
}
