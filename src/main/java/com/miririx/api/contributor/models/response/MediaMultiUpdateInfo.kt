/*
 * Gson model for one media item's result in a multi-update; message is nullable because success
 * entries can omit it.
 */
package com.miririx.api.contributor.models.response

import com.google.gson.annotations.SerializedName

data class MediaMultiUpdateInfo(
    @SerializedName("media_id")
    val mediaId: String,

    @SerializedName("code")
    val code: String,

    @SerializedName("message")
    val message: String?,
)
