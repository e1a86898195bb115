/*
 * Batch kinds with ids 1 to 3. The @SerializedName tags make Gson read and write each constant as
 * its lowercase tag.
 */
package com.miririx.ui.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class BatchType(val id: Int, val tag: String) {
    @SerializedName("photo")
    PHOTO(1, "photo"),

    @SerializedName("audio")
    AUDIO(2, "audio"),

    @SerializedName("video")
    VIDEO(3, "video")
}
