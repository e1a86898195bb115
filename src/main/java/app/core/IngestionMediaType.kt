/*
 * The media kinds an ingestion handles: photos and videos.
 */
package app.core

enum class IngestionMediaType {
    PHOTO,
    VIDEO
}
