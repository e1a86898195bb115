/*
 * Thumbnail and preview image sizes for video, both 852 pixels on the larger side, exposed through
 * ImageSource.
 */
package com.miririx.ui.enums

import app.core.ImageSource
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class VideoImageSizeTypeEnum(
    val id: Int,
    override val displayName: String,
    override val largeSidePx: Int,
) : ImageSource {
    THUMB(0, "thumb", 852),
    PREVIEW(1, "preview", 852);

    /**
     * Fixed at 0 for both constants, and cdnAssetName below is always null.
     */
    override val annotationPx: Int
        get() = 0

    override val cdnAssetName: String?
        get() = null
}
