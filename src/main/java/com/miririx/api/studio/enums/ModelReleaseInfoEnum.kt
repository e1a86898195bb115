/*
 * Release status of a media item, either model released or editorial. Each constant's JSON name is
 * identical to its displayName.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.DisplayNamed

@Instrumented
enum class ModelReleaseInfoEnum(override val displayName: String) : DisplayNamed {
    @SerializedName(value = "model_released") MODEL_RELEASED("model_released"),
    @SerializedName(value = "editorial") EDITORIAL("editorial");
}
