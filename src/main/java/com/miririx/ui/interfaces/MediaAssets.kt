/*
 * Gets or sets the image size stored for an image source; a size can be null.
 */
package com.miririx.ui.interfaces

import app.core.ImageSource
import com.miririx.ui.models.ImageSize

interface MediaAssets {
    fun getSize(imageSizeType: ImageSource): ImageSize?

    fun setSize(imageSizeType: ImageSource, imageSize: ImageSize?)
}
