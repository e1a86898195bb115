/*
 * Order outcomes, each pairing a numeric id with its JSON string. Gson uses only the annotation
 * string, so id is not written to or read from JSON.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.DisplayNamed

@Instrumented
enum class OrderStatusEnum(val id: Int, override val displayName: String) : DisplayNamed {
    /**
     * The ids are given explicitly (SUCCESS 0, PENDING 1, FAILED 2), so reordering the constants
     * changes their ordinals but not their ids.
     */
    @SerializedName("success") SUCCESS(0, "success"),
    @SerializedName("pending") PENDING(1, "pending"),
    @SerializedName("failed") FAILED(2, "failed");
}
