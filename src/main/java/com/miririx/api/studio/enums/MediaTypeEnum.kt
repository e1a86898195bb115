/*
 * Media kinds read from and written to JSON. When reading, Gson accepts the annotation value or
 * any listed alternate, such as "videos" for VIDEO. When writing, it always emits the value, never
 * an alternate.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.DisplayNamed

@Instrumented
enum class MediaTypeEnum(override val displayName: String) : DisplayNamed {
    @SerializedName(value = "image", alternate = ["images"]) IMAGE("image"),
    @SerializedName(value = "photo", alternate = ["photos"]) PHOTO("photo"),
    @SerializedName(value = "video", alternate = ["videos"]) VIDEO("video"),
    @SerializedName(value = "audio", alternate = ["audios"]) AUDIO("audio"),
    /**
     * MUSIC is written as "musics" while its displayName is "music". Because "music" is not listed
     * as an alternate, that string does not read back as MUSIC.
     */
    @SerializedName(value = "musics") MUSIC("music"),
    /**
     * In the same way, this constant is "rex-assets" in JSON but "rex-asset" as displayName.
     */
    @SerializedName(value = "rex-assets") REX_ASSET("rex-asset"),
    @SerializedName(value = "cms-entry") CMS_ENTRY("cms-entry");
}
