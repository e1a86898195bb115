package com.miririx.api.contributor.models.response

import com.google.gson.annotations.SerializedName

// {
//  "summary":{
//    "success_count":1,
//    "failed_count":1
//  },
//  "media":[
//    {
//      "media_id":"155497851",
//      "code":"success"
//    },
//    {
//      "media_id":"155669205",
//      "code":"multi_update_failed",
//      "message":"Failed updating: 155669205."
//    }
//  ]
//}
data class MediaMultiUpdateResponse(@SerializedName("summary") val summary: MediaMultiUpdateSummary, @SerializedName("media") val updateInfo: List<MediaMultiUpdateInfo> = emptyList(),)
