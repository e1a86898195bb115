/*
 * Kinds of image content. Gson maps each constant to and from the lowercase word in its
 * annotation, and that word is also its displayName.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.DisplayNamed

/**
 * Image Type
 */
@Instrumented
enum class ImageTypeEnum(override val displayName: String) : DisplayNamed {
    @SerializedName(value = "photo") PHOTO("photo"),
    @SerializedName(value = "vector") VECTOR("vector"),
    @SerializedName(value = "illustration") ILLUSTRATION("illustration");
}
