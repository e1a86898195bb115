/*
 * Same pairing as ReleaseImageInfo, but both values are non-null.
 */
package com.miririx.api.publicv2.models

import app.core.ImageSource
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ReleaseImageUrlRequest(var releaseId: String, var imageSize: ImageSource)
