/*
 * Image file formats. Gson maps each one to a lowercase extension string, which is also its
 * displayName.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.FileTypeNamed

@Instrumented
enum class ImageFileTypeEnum(override val displayName: String) : FileTypeNamed {
    /**
     * The constant is JPEG, yet its JSON and display value is "jpg".
     */
    @SerializedName(value = "jpg") JPEG("jpg"),
    @SerializedName(value = "tiff") TIFF("tiff"),
    @SerializedName(value = "eps") EPS("eps");
}
