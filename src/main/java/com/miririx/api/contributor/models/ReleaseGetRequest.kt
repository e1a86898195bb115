package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 *   Get a Release
 *
 *   Retrieve a release.
 **/
@Instrumented
data class ReleaseGetRequest (
   /**
    * The ID of the release.
    *
    */
    @SerializedName(value = "id")
    var id: String,

   /**
    * Whether the download_url field of the release should be populated.
    *
    */
    @SerializedName(value = "include_download_url")
    var includeDownloadUrl: Boolean? = null
)
