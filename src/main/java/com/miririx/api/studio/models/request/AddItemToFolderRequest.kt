/*
 * Gson serializes this request body as a data array, with one object for each item to add to a
 * folder.
 */
package com.miririx.api.studio.models.request

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class AddItemToFolderRequest(@SerializedName("data") val data: List<MediaFolderItem>) {
    /**
     * Only externalSource may be null; assetType and externalId are required.
     */
    @Instrumented
    data class MediaFolderItem(
        @SerializedName("assetType") val assetType: String,
        @SerializedName("externalId") val externalId: String,
        @SerializedName("externalSource") val externalSource: String?
    )
}
