/*
 * Holds one rendition's pixel size and URL; the sizes default to 0 and the url to null.
 */
package com.miririx.api.studio.models

data class ImageSize(
    var width: Int = 0,
    var height: Int = 0,
    var url: String? = null
)
