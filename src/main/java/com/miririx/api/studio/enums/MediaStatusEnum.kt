/*
 * Review states of a media item. Each constant maps in JSON to the lowercase word in its
 * annotation, which is also its displayName.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.DisplayNamed

@Instrumented
enum class MediaStatusEnum(override val displayName: String) : DisplayNamed {
    @SerializedName("reviewed") REVIEWED("reviewed"),
    @SerializedName("approved") APPROVED("approved"),
    @SerializedName("rejected") REJECTED("rejected"),
    @SerializedName("pending") PENDING("pending");
}
