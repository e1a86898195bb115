/*
 * Declares an in-memory store of media items: lists are put in, and single items are read back by
 * id, with null when absent.
 */
package app.core

import com.miririx.ui.models.Media

interface MediaDetailsCache {
    fun cacheMedia(list: List<Media>)

    fun getMedia(id: String): Media?
}
