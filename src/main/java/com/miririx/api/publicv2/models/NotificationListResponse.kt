/*
 * Holds a notification list reply; data and errors are each null when the JSON lacks that key.
 */
package com.miririx.api.publicv2.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class NotificationListResponse(
    @SerializedName("data")
    var data: List<Notification>? = null,
    @SerializedName("errors")
    var errors: List<Error>? = null
)
