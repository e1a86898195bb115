/*
 * Base for list responses: Gson fills data and included, and each subclass passes the item class
 * that picks the converter used to build items.
 */
package com.miririx.api.studio.models.response

import app.core.Identifiable2
import app.core.MediaItemConverter
import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.models.IncludedMediaGsonModel
import com.miririx.api.studio.models.IncludedMediaItem

abstract class IncludedListRelationResponse<ItemType: Identifiable2>(private val itemsClass: Class<ItemType>) {

    @SerializedName("included")
    var included: IncludedMediaGsonModel? = null

    // Uses a registered converter to resolve items against the included models when available
    @Suppress("UNCHECKED_CAST")
    val items: List<ItemType> get() {
        val converter = MediaItemConverter.converters[itemsClass] as? MediaItemConverter
        // When both a converter and included models exist, items come from convert, with nulls
        // dropped; otherwise each wrapper's own item is used and empty wrappers are skipped.
        if (converter != null && included != null) {
            return data
                .mapNotNull { converter.convert(it, included!!) }
        }

        return data.mapNotNull { it.item }
    }

    @SerializedName("data")
    var data: List<IncludedMediaItem<ItemType>> = ArrayList()
}
