/*
 * Pairs a numeric size with an ImageSize.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every parameter has a default, so a no-argument constructor exists and missing keys give size 0
 * and image null.
 */
@Instrumented
data class ImageDetails(@SerializedName("size")
                        var size: Int? = 0,
                        @SerializedName("image")
                        var image: ImageSize? = null)
