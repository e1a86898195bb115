/*
 * Keeps media items in a ConcurrentHashMap keyed by id, so they can be stored and read from
 * different threads.
 */
package app.core

import com.miririx.ui.models.Media
import java.util.concurrent.ConcurrentHashMap

class MediaDetailsCacheImpl : MediaDetailsCache {
    private val media = ConcurrentHashMap<String, Media>()

    override fun cacheMedia(list: List<Media>) {
        // Items with a null id are skipped, because ConcurrentHashMap rejects null keys. A
        // repeated id keeps the last item stored.
        list.forEach { item -> item.id?.let { media[it] = item } }
    }

    override fun getMedia(id: String): Media? = media[id]
}
