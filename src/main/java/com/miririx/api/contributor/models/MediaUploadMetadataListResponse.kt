package com.miririx.api.contributor.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.models.MediaUploadMetadata

/**
 * Metadata response
 *
 */
@Instrumented
class MediaUploadMetadataListResponse : Response<MediaUploadMetadata>()
