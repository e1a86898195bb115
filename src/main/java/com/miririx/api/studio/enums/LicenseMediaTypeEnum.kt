/*
 * Media kinds used in licensing. Each one is read and written as the string in its annotation, and
 * that string also serves as its displayName.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.DisplayNamed

@Instrumented
enum class LicenseMediaTypeEnum(override val displayName: String) : DisplayNamed {
    /**
     * The strings do not follow the constant names: "photo" reads as IMAGE, while "image" reads as
     * EDITORIAL_IMAGE.
     */
    @SerializedName("photo") IMAGE("photo"),
    @SerializedName("image") EDITORIAL_IMAGE("image"),
    @SerializedName("video") VIDEO("video"),
    @SerializedName("track") AUDIO("track");
}
