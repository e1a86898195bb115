/*
 * Maps a JSON relationships object whose hyphenated keys name links to other resources. Each link
 * wraps either one item or a list of items under a data key, and the nested helpers flatten these
 * to id strings.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Any link whose key is missing from the JSON stays null.
 */
@Instrumented
data class RelationshipMediaModel(
    @SerializedName("visually-similar")
    val visualSimilar: RelationshipListData? = null,
    @SerializedName("same-model")
    val sameModel: RelationshipListData? = null,
    @SerializedName("contributor")
    val contributor: RelationshipSingleData? = null,
    @SerializedName("categories")
    val categories: RelationshipListData? = null,
    @SerializedName("related")
    val relatedModels: RelationshipListData? = null,
    @SerializedName("licenses")
    val licenses: RelationshipListData? = null,
    @SerializedName("subscriptions")
    val subscriptions: RelationshipListData? = null,
    @SerializedName("product")
    val product: RelationshipSingleData? = null,
    @SerializedName("media-item")
    val mediaItem: RelationshipSingleData? = null,
    @SerializedName("cover-item")
    val coverItem: RelationshipSingleData? = null,
    @SerializedName("collection")
    val collection: RelationshipSingleData? = null,
) {
    @Instrumented
    data class RelationshipSingleData(
        @SerializedName("data")
        val data: RelationshipItem?,
    ) {
        /**
         * Yields an empty string when data is null, so callers need no null check.
         */
        val id: String
            get() = data?.id.orEmpty()
    }

    @Instrumented
    data class RelationshipListData(
        @SerializedName("data")
        val data: List<RelationshipItem>?,
    ) {
        /**
         * Maps each item to its id in list order, so two items give two ids; null data yields an
         * empty list.
         */
        val ids: List<String>
            get() = data?.map { it.id }.orEmpty()
    }
}
