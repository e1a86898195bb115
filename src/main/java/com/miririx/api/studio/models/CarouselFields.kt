/*
 * Carries a carousel CMS entry's fields: two titles and a list of references to its items.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

data class CarouselFields(
    @SerializedName("carouselEntryTitle") var carouselEntryTitle: String? = null,
    @SerializedName("carouselTitle") var carouselTitle: String? = null,
    @SerializedName("carouselItems") var carouselItems: List<CmsReference>? = null
) : CmsEntryFields {
    /**
     * Returns carouselEntryTitle, not carouselTitle, as the shared CmsEntryFields title.
     */
    override val title: String?
        get() = carouselEntryTitle
}
