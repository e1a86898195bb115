/*
 * Collects the outcome of updating a list of media uploads: which ones succeeded, which failed,
 * and a Throwable for each failure keyed by string.
 */
package com.miririx.api.publicv2.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.models.MediaUpload

@Instrumented
data class MediaUploadListUpdateResponse (
    var successfulUploads: List<MediaUpload<*>> = arrayListOf(),
    var failedUploads: List<MediaUpload<*>> = arrayListOf(),
    var failureReasons: Map<String, Throwable> = hashMapOf())
