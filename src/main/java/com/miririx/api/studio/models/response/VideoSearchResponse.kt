/*
 * A list of videos from the generic base, plus Gson-mapped pagination data from "meta".
 */
package com.miririx.api.studio.models.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.models.Video
import com.miririx.api.studio.models.VideoPaginationMeta

/**
 * The meta field is nullable, so callers must handle responses without pagination.
 */
@Instrumented
class VideoSearchResponse(
    @field:SerializedName("meta")
    val meta: VideoPaginationMeta?
) : IncludedListRelationResponse<Video>(Video::class.java)
