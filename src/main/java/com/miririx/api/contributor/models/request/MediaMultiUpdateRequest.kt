package com.miririx.api.contributor.models.request

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
{
  "media": [{
    "id": "2657421126",
    "update_body": {
      "description": "Test description",
      "submitter_note": "Sample note",
      "is_illustration": true,
      "is_adult": true,
      "selected_thumb_frame": 999,
      "categories": ["Fine Art","Advertising"],
      "keywords": ["word1","word2","word3"],
      "releases": ["RELEASE_ID_1", "RELEASE_ID_2"]
    }
  }]
}
 */

@Instrumented
data class MediaMultiUpdateRequest(
    @SerializedName("media") val mediaList: List<UpdateMediaMetaRequest>
)
