/*
 * Carries an image id, an ImageSource size and whether the image is an upload.
 */
package com.miririx.api.publicv2.models

import app.core.ImageSource
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ImageUrlRequest(var imageId: String, val imageSizeId: ImageSource, val isUpload: Boolean) {
}
