package com.miririx.api.publicv2.models

import com.google.gson.annotations.SerializedName

/**
 * Batch errors apply to the whole submission, while item errors are keyed per item and keep
 * insertion order.
 */
data class ImageUploadSubmitResponse(
    // List of succeeded image submission identities.
    @SerializedName("success")
    var successIds: List<String> = ArrayList(),

    // Array of error messages for a whole batch.
    @SerializedName("batch_errors")
    var batchErrors: List<String> = ArrayList(),

    // Map of item specific error messages.
    @SerializedName("item_errors")
    var itemErrors: Map<String, List<String>> = LinkedHashMap()
)
