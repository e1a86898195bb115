/*
 * Describes one sellable image size by name, display name and format. Width and height are each a
 * nested object that holds a pixel count.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SellableImageSize(
        val name: String?,
        val displayName: String?,
        val format: String?,
        val width: Size?,
        val height: Size?
) {
        /**
         * Maps one dimension object whose pixels key gives the length in pixels.
         */
        @Instrumented
        data class Size(
                @SerializedName("pixels")
                val pixels: Int
        )
}
