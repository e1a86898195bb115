/*
 * Turns a categories field that may hold plain ids or full category objects into an
 * UploadCategories of id strings.
 */
package com.miririx.api.common.gson.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.miririx.api.common.models.UploadCategories
import java.lang.reflect.Type

internal class UploadCategoriesDeserializer : JsonDeserializer<UploadCategories?> {
	override fun deserialize(
		json: JsonElement,
		typeOfT: Type,
		context: JsonDeserializationContext
	): UploadCategories {
		if (json.isJsonArray) {

			// Each element maps to one id, so order and duplicates are kept.
			return UploadCategories(json.asJsonArray.map { _json ->
				if (_json.isJsonObject) {
					// Actual Category object
					// :TODO Handle them; for now, just the ID
					(_json.asJsonObject["id"].asString)
				} else {
					_json.asString
				}
			})
		}
		// A non-array element, such as a single object, yields empty categories.
		return UploadCategories(listOf())
	}

}
