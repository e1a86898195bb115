/*
 * Maps a CMS image-links entry's fields. Gson reads each one by the serialized name shown,
 * including the lowercase-t imageLinksthemeMode key, and keeps the items as CmsReference values.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ImageLinksFields(
    @SerializedName("imageLinksEntryTitle")
    var imageLinksEntryTitle: String? = null,

    @SerializedName("imageLinksTitle")
    var imageLinksTitle: String? = null,

    @SerializedName("imageLinksLayout")
    var imageLinksLayout: String? = null,

    @SerializedName("imageLinksthemeMode")
    var imageLinksthemeMode: String? = null,

    @SerializedName("imageLinksItems")
    var imageLinksItems: List<CmsReference>? = null
) : CmsEntryFields {
    /**
     * The CmsEntryFields title comes from imageLinksTitle, not imageLinksEntryTitle.
     */
    override val title: String? get() = imageLinksTitle
}
