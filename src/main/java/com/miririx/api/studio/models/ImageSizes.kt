/*
 * Holds six optional renditions of an image, thumbnails and previews, each null when absent.
 */
package com.miririx.api.studio.models

data class ImageSizes(
    var thumbSmall: ImageSize? = null,
    var thumb260: ImageSize? = null,
    var preview450: ImageSize? = null,
    var preview600: ImageSize? = null,
    var preview1000: ImageSize? = null,
    var preview1500: ImageSize? = null
)
