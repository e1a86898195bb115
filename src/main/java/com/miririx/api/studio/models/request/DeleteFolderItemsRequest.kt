/*
 * Gson body for deleting folder items, sent as a "data" array of objects.
 */
package com.miririx.api.studio.models.request

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DeleteFolderItemsRequest(
    @SerializedName("data")
    val data: List<MediaFolderItem>,
) {

    /**
     * folderType is written as "type" and mediaId as "id".
     */
    @Instrumented
    data class MediaFolderItem(
        @SerializedName("type")
        val folderType: String,
        @SerializedName("id")
        val mediaId: String
    )
}
