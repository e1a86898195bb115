/*
 * A review-list response typed as Response over Media, with no members of its own.
 */
package com.miririx.api.contributor.models

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MediaReviewListResponse : Response<Media>()
