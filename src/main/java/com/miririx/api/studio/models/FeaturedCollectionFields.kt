/*
 * Holds the fields of a featured-collection CMS entry, which Gson maps from JSON keys of the same
 * names. Every field is nullable and defaults to null when its key is missing.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class FeaturedCollectionFields(
    @SerializedName("featuredCollectionEntryTitle")
    var featuredCollectionEntryTitle: String? = null,
    @SerializedName("featuredCollectionData")
    var featuredCollectionData: CmsReference? = null,
    @SerializedName("collectionId")
    var collectionId: String? = null,
    @SerializedName("collectionDescription")
    var collectionDescription: String? = null,
    @SerializedName("collectionHeroImage")
    var collectionHeroImage: FeaturedCollectionCardImage? = null,
    @SerializedName("modules")
    var modules: List<CmsReference>? = null
) : CmsEntryFields {
    /**
     * Reads straight from featuredCollectionEntryTitle, so it is null whenever that key is absent
     * from the JSON.
     */
    override val title: String?
        get() = featuredCollectionEntryTitle
}
