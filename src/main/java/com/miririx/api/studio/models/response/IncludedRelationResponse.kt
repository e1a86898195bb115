/*
 * Base for single-item responses: Gson fills data and included, and item resolves the wrapped
 * object with the converter registered for itemClass when one exists.
 */
package com.miririx.api.studio.models.response

import app.core.Identifiable2
import app.core.MediaItemConverter
import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.models.IncludedMediaGsonModel
import com.miririx.api.studio.models.IncludedMediaItem

abstract class IncludedRelationResponse<ItemType: Identifiable2>(private val itemClass: Class<ItemType>) {

  @SerializedName("data")
  var data: IncludedMediaItem<ItemType>? = null

  @SerializedName("included")
  var included: IncludedMediaGsonModel? = null

  // Uses a registered converter to resolve the item against the included models when available
  @Suppress("UNCHECKED_CAST")
  val item: ItemType get() {
    val converter = MediaItemConverter.converters[itemClass] as? MediaItemConverter
    if (converter != null && included != null) {
      // Precondition for both branches: data must be set and the result must be non-null, or the
      // !! assertions throw NullPointerException.
      return converter.convert(data!!, included!!)!!
    }

    return data!!.item!!
  }
}
