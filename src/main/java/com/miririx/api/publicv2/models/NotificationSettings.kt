/*
 * Holds notification preferences read from JSON. The two group fields stay null when absent, and
 * contributorCardsEnabled stays false.
 */
package com.miririx.api.publicv2.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class NotificationSettings(
    @SerializedName("uploads_group")
    var uploadsGroup: String? = null,
    @SerializedName("downloads_group")
    var downloadsGroup: String? = null,
    @SerializedName("contributor_cards_enabled")
    var contributorCardsEnabled: Boolean = false
)
