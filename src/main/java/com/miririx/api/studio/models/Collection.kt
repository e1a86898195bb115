/*
 * Holds one collection as a mutable data class that Gson fills from JSON, each field matched to
 * the key in its SerializedName. Its items are CollectionItem objects, and their paging and sort
 * details sit in itemsMeta.
 */
package com.miririx.api.studio.models

import app.core.Identifiable2
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.CollectionTypeEnum
import com.miririx.api.studio.enums.RoleEnum
import java.util.Date

@Instrumented
data class Collection(
        override var id: String? = null,

        @SerializedName("collectionType")
        var collectionType: CollectionTypeEnum? = null,

        @SerializedName("title")
        var title: String? = null,

        @SerializedName("addedTime")
        var addedTime: Date? = null,

        @SerializedName("lastModified")
        var lastModifiedTime: Date? = null,

        @SerializedName("totalItemCount")
        var totalItemCount: Int? = null,

        @SerializedName("isPublic")
        var isPublic: Boolean? = true,

        @SerializedName("verificationCode")
        var verificationCode: String? = null,

        @SerializedName("role")
        var role: RoleEnum? = null,

        @SerializedName("cover-item")
        var coverItem: CollectionItem? = null,

        @SerializedName("items")
        var items: List<CollectionItem>? = null,

        var itemsMeta: CollectionItemsMeta? = null,

        @SerializedName("shareUrl")
        var shareUrl: String? = null

        ) : Identifiable2
