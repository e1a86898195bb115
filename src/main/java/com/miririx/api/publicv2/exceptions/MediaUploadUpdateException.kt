/*
 * Exception that carries a media upload list update response, so the code that catches it can
 * inspect the response.
 */
package com.miririx.api.publicv2.exceptions

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.publicv2.models.MediaUploadListUpdateResponse

@Instrumented
class MediaUploadUpdateException(val mediaUpdateResponse: MediaUploadListUpdateResponse) : Exception()
