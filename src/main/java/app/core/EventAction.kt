/*
 * Defines the upload analytics actions and an extension that sends one with counts describing the
 * upload.
 */
package app.core

import com.miririx.ui.models.MediaUpload
import com.miririx.ui.models.MediaUploadMetadata
import com.miririx.ui.models.Release

enum class EventAction(override val value: String) : AnalyticEvent {
    EVENT_ACTION_PRODUCT_SAVED("Product Saved"),
    EVENT_ACTION_PRODUCT_SUBMITTED("Product Submitted")
}

fun AnalyticsManager2.trackUploadEvent(
    action: AnalyticEvent,
    upload: MediaUpload,
    metadata: MediaUploadMetadata,
    releases: List<Release>,
    categories: List<String>,
    target: NavigationTarget?
) {
    // The category count uses the metadata's named categories when it has a list, else the
    // categories argument; three metadata entries, one unnamed, give 2.
    trackEvent(
        action,
        mapOf(
            "mediaType" to upload.mediaType.name,
            "keywords" to metadata.keywords.size,
            "releases" to releases.size,
            "categories" to (metadata.categories?.mapNotNull { it.name } ?: categories).size
        ),
        target
    )
}
