/*
 * Pairs one page of found videos with its pagination metadata, and either may be null.
 */
package com.miririx.api.studio.models

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class VideoSearchResults(
    val media: List<Video>?,
    val pagination: VideoPaginationMeta?
)
