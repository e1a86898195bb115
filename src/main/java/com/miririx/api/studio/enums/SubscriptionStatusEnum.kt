/*
 * Subscription states keyed in JSON by their strings; the numeric id runs 0 to 2 in declaration
 * order and plays no part in Gson mapping.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.DisplayNamed

@Instrumented
enum class SubscriptionStatusEnum(val id: Int, override val displayName: String): DisplayNamed {
    @SerializedName("active") ACTIVE(0,"active"),
    @SerializedName("inactive") INACTIVE(1,"inactive"),
    @SerializedName("processing") PROCESSING(2,"processing");
}
