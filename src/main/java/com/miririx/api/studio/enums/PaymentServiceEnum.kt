/*
 * Payment services. GOOGLE_PLAY is the only constant, and it is read and written in JSON as
 * "google_play", which matches its displayName.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.DisplayNamed

@Instrumented
enum class PaymentServiceEnum(override val displayName: String) : DisplayNamed {
    @SerializedName(value = "google_play") GOOGLE_PLAY("google_play");
}
