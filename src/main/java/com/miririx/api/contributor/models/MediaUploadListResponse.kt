/*
 * Binds the generic Response to MediaUpload items with any type argument.
 */
package com.miririx.api.contributor.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.models.MediaUpload

@Instrumented
class MediaUploadListResponse : Response<MediaUpload<*>>()
