package com.miririx.ui.models.mappers.publicv2

import shared.ApiVideoSizeFormatType
import shared.VideoSizeFormatType

/**
 * Mapper to assist with going between object graphs.

 */
object VideoSizeFormatTypeEnumMapper {
    /**
     * Maps from a source object to a destination object.
     * @param source - source object
     * @return the mapped destination object
     */
    @JvmStatic
    fun from(source: ApiVideoSizeFormatType?): VideoSizeFormatType? {
        // The when is exhaustive with no else branch, so adding a constant to
        // ApiVideoSizeFormatType stops this from compiling until it is mapped here.
        return when (source) {
            ApiVideoSizeFormatType.LOWRES_MPEG -> VideoSizeFormatType.LOWRES_MPEG
            ApiVideoSizeFormatType.SD_MPEG -> VideoSizeFormatType.SD_MPEG
            ApiVideoSizeFormatType.SD_ORIGINAL -> VideoSizeFormatType.SD_ORIGINAL
            ApiVideoSizeFormatType.HD_MPEG -> VideoSizeFormatType.HD_MPEG
            ApiVideoSizeFormatType.HD_ORIGINAL -> VideoSizeFormatType.HD_ORIGINAL
            ApiVideoSizeFormatType.ULTRAHD4K_ORIGINAL -> VideoSizeFormatType.ULTRAHD4K_ORIGINAL
            // A null source maps to null rather than to a default format.
            null -> null
        }
    }

    /**
     * Maps from a source object to a destination object.
     * @param source - source object
     * @return the mapped destination object
     */
    @JvmStatic
    fun from(source: VideoSizeFormatType?): ApiVideoSizeFormatType? {
        // Mirrors the mapping above constant for constant, so a round trip returns the same value;
        // both branches must change together.
        return when (source) {
            VideoSizeFormatType.LOWRES_MPEG -> ApiVideoSizeFormatType.LOWRES_MPEG
            VideoSizeFormatType.SD_MPEG -> ApiVideoSizeFormatType.SD_MPEG
            VideoSizeFormatType.SD_ORIGINAL -> ApiVideoSizeFormatType.SD_ORIGINAL
            VideoSizeFormatType.HD_MPEG -> ApiVideoSizeFormatType.HD_MPEG
            VideoSizeFormatType.HD_ORIGINAL -> ApiVideoSizeFormatType.HD_ORIGINAL
            VideoSizeFormatType.ULTRAHD4K_ORIGINAL -> ApiVideoSizeFormatType.ULTRAHD4K_ORIGINAL
            null -> null
        }
    }
}
