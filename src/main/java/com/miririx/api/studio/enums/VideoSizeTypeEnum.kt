/*
 * Video size tiers typed as SizeTypeNamed, so SizeTypeEnumGDeserializer can search them by name;
 * id is private to the enum.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.SizeTypeNamed

@Instrumented
enum class VideoSizeTypeEnum(private val id: Int, override val displayName: String) : SizeTypeNamed {
    @SerializedName("lowres") LOWRES(0, "lowres"),
    @SerializedName("sd") SD(1, "sd"),
    @SerializedName("hd") HD(2, "hd"),
    /**
     * Gson maps the JSON string "4k" to HD4K, whose constant name differs from its string.
     */
    @SerializedName("4k") HD4K(3, "4k");
}
