/*
 * Adds ready-made events, each with its parameter map, on top of AnalyticsManager's fan-out.
 */
package app.core

open class AnalyticsManager2 : AnalyticsManager() {

    fun trackUploadSubmitted(count: Int, target: NavigationTarget?) {
        // The count goes under AnalyticsEvent2's count key, and trackItemsDeleted uses the same
        // key.
        trackEvent(AnalyticsEvent.EVENT_ACTION_BATCH_UPLOADED, mapOf(AnalyticsEvent2.EVENT_PARAM_COUNT.value to count), target)
    }

    fun trackUploadComplete(upload: com.miririx.ui.models.MediaUpload) {
        // Sent without a navigation target and carries the upload's media-type display name.
        trackEvent(AnalyticsEvent.EVENT_ACTION_PRODUCT_UPLOADED, mapOf("mediaType" to upload.mediaType.displayName))
    }

    fun trackItemsDeleted(count: Int, target: NavigationTarget?) {
        trackEvent(AnalyticsEvent.EVENT_ACTION_PRODUCT_DELETED, mapOf(AnalyticsEvent2.EVENT_PARAM_COUNT.value to count), target)
    }

    fun trackRatingAction(action: String) {
        trackEvent(AnalyticsEvent2.EVENT_ACTION_TAPPED, mapOf("rating" to action))
    }

    /**
     * Sends the earnings type by its enum constant name.
     */
    fun trackEvent(event: AnalyticsEvent2, type: EarningsType) {
        trackEvent(event, mapOf("earnings_type" to type.name))
    }
}
