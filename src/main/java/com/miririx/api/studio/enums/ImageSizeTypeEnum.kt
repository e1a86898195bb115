/*
 * Image size options, listed as small, medium, huge, supersize and vector. Each constant's JSON
 * name and displayName are the same lowercase word.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.SizeTypeNamed

@Instrumented
enum class ImageSizeTypeEnum(override val displayName: String) : SizeTypeNamed {
    @SerializedName(value = "small") SMALL("small"),
    @SerializedName(value = "medium") MEDIUM("medium"),
    @SerializedName(value = "huge") HUGE("huge"),
    @SerializedName(value = "supersize") SUPERSIZE("supersize"),
    /**
     * This VECTOR has the same string as ImageTypeEnum.VECTOR, but the two belong to different
     * types and never compare equal.
     */
    @SerializedName(value = "vector") VECTOR("vector");
}
