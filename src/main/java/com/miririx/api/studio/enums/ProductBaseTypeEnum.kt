/*
 * Bases for product billing. The JSON names are hyphenated, such as "credit-based", while
 * displayName holds the underscored "credit_based", so the two strings differ.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.DisplayNamed

@Instrumented
enum class ProductBaseTypeEnum(override var displayName: String) : DisplayNamed {
    @SerializedName(value = "credit-based") CREDIT_BASED("credit_based"),
    @SerializedName(value = "time-based") TIME_BASED("time_based");
}
