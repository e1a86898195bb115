/*
 * Gson wrapper whose media JSON key holds one ingestion media record.
 */
package com.miririx.api.mediaupload.models

import com.google.gson.annotations.SerializedName

data class UploadIngestionMessage(
    @SerializedName("media")
    var media: UploadIngestionMedia
)
