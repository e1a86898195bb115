/*
 * Pairs a release id with an image size, either possibly null.
 */
package com.miririx.api.publicv2.models

import app.core.ImageSource
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ReleaseImageInfo(var releaseId: String?, var imageSize: ImageSource?)
