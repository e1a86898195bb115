/*
 * Represents a CMS entry as a Media item, holding its id, content type and field set.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.enums.ContentTypeEnum
import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.interfaces.Media

data class CmsEntryMedia(
    @SerializedName("id") override var id: String? = null,
    @SerializedName("fields") var fields: CmsEntryFields? = null,
    @SerializedName("contentType") var contentType: ContentTypeEnum? = null
) : Media {
    /**
     * Set to CMS_ENTRY when each instance is constructed.
     */
    override val type: MediaTypeEnum = MediaTypeEnum.CMS_ENTRY

    /**
     * Delegates to fields and is null when fields is null. For CarouselFields, this yields
     * carouselEntryTitle.
     */
    val title: String?
        get() = fields?.title
}
