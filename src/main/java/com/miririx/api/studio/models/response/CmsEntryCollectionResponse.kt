/*
 * Gson model whose "included" array holds media wrappers; getItems builds a fresh mutable list of
 * the wrapped CmsEntryMedia objects.
 */
package com.miririx.api.studio.models.response

import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.models.CmsEntryMedia
import com.miririx.api.studio.models.IncludedMediaItem

class CmsEntryCollectionResponse(
  @SerializedName("included")
  var mediaItems: List<IncludedMediaItem<CmsEntryMedia>> = emptyList()
) {

  fun getItems(): MutableList<CmsEntryMedia> {
    val result: MutableList<CmsEntryMedia> = mutableListOf()
    for(item in mediaItems) {
      val cmsEntryMediaItem = item.item
      // Wrappers with no item are skipped, so two entries with one null item give one result.
      if (null != cmsEntryMediaItem) {
        result.add(cmsEntryMediaItem)
      }
    }

    return result

  }
}
