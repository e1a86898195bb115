package com.miririx.api.mediaupload.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * A class representing the response of the Upload create request and the associated meta info from the ingestion
 * service.
 */
@Instrumented
data class UploadCreateResponse(

    /**
     * The upload id of the upload from the ingestion service corresponding to
     * the contributor upload through the APP and Release model description.
     */
    @SerializedName("upload_id")
    var uploadId: String? = null,
    @SerializedName("message")
    var message: String? = null,
)
