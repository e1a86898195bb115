/*
 * Video resolution tiers from low resolution to 4K. Each tier has an id that ranks it, a lowercase
 * serialized name, and a string resource for display. The 4K tier is the constant HD4K but
 * serializes as "4k". compare orders tiers by id, and the companion lists them in either
 * direction.
 */
package com.miririx.ui.enums

import app.core.StringResources
import app.core.VideoSizeDisplay
import app.core.VideoSizeOrdering
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class VideoSizeTypeEnum(
    val id: Int,
    override val displayName: String,
    val displayNameResourceId: Int
) : VideoSizeDisplay, VideoSizeOrdering, app.core.SizeType {
    @SerializedName("lowres") LOWRES(0, "lowres", StringResources.common_video_size_lowres),
    @SerializedName("sd") SD(1, "sd", StringResources.common_video_size_sd),
    @SerializedName("hd") HD(2, "hd", StringResources.common_video_size_hd),
    @SerializedName("4k") HD4K(3, "4k", StringResources.common_video_size_4k);

    /**
     * Compares ids, so SD against HD is 1.compareTo(2), a negative value. Any other
     * VideoSizeOrdering always compares as -1.
     */
    override fun compare(other: VideoSizeOrdering): Int {
        return when (other) {
            is VideoSizeTypeEnum -> id.compareTo(other.id)
            else -> -1
        }
    }

    companion object {
        @JvmStatic
        fun ascending(): List<VideoSizeTypeEnum> {
            // Builds a new list on each call. descending reverses it to HD4K, HD, SD, LOWRES.
            return listOf(LOWRES, SD, HD, HD4K)
        }

        @JvmStatic
        fun descending(): List<VideoSizeTypeEnum> {
            return ascending().reversed()
        }
    }
}
