/*
 * Declares what code needs from a media item here: an id, which may be null, and a list of product
 * sizes.
 */
package app.core

import com.miririx.ui.models.ProductSize

interface MediaItem {
    val id: String?
    val productSizes: List<ProductSize>?
}
