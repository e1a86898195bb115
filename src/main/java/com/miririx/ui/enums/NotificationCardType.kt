/*
 * Models four notification card kinds as a sealed hierarchy of data object singletons, each fixing
 * an id from 0 to 3 and a string tag. Because the hierarchy is sealed, a when over
 * NotificationCardType can cover every card without an else branch.
 */
package com.miririx.ui.enums

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed class NotificationCardType(val id: Int, val tag: String) {
    @Instrumented
    data object DOWNLOAD_THRESHOLD_CARD: NotificationCardType(id = 0, tag= "media_download_threshold")
    @Instrumented
    data object TIME_INTERVAL_CARD: NotificationCardType(id = 1, tag = "media_download_count")
    @Instrumented
    data object BATCH_REVIEWED_CARD: NotificationCardType(id = 2, tag = "batch_reviewed")
    @Instrumented
    data object IMAGE_COLLECTION_ADDS_CARD: NotificationCardType(id = 3, tag = "lightbox_adds")
}
