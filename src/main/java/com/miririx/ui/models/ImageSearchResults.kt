/*
 * A parcelable page of image search results: the images and their pagination, either of which may
 * be null.
 */
package com.miririx.ui.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageSearchResults (
    val media: List<Image>?,
    val pagination: ImagePagination?
) : Parcelable
