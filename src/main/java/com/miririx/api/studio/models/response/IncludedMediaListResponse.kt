/*
 * Base for list responses whose wrapped items arrive under "included"; items is recomputed on
 * every read and keeps only the non-null wrapped items.
 */
package com.miririx.api.studio.models.response

import app.core.Identifiable2
import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.models.IncludedMediaItem

abstract class IncludedMediaListResponse<ItemType: Identifiable2> {

	@SerializedName("included")
	var data: List<IncludedMediaItem<ItemType>> = ArrayList()

	val items: List<ItemType> get() = data.mapNotNull { it.item }
}
