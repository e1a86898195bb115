/*
 * Builds one IncludedMediaItem from a JSON resource object carrying type, id, attributes and
 * optional relationships. Type and relationships are read through Gson's context into fixed
 * classes, while attributes are read as the generic argument of the requested IncludedMediaItem
 * type.
 */
package com.miririx.api.studio.json.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.IncludedMediaType
import com.miririx.api.studio.models.IncludedMediaItem
import com.miririx.api.studio.models.RelationshipMediaModel
import app.core.Identifiable2 as Identifiable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

@Instrumented
class IncludedMediaDeserializer : JsonDeserializer<IncludedMediaItem<*>> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): IncludedMediaItem<*> {

        val jsonObject = json.asJsonObject

        val includeMediaType = context.deserialize<IncludedMediaType>(
            jsonObject["type"],
            IncludedMediaType::class.java
        )

        // id and attributes are required: if either key is missing, get returns null and the call
        // made on it throws.
        val id = jsonObject["id"].asString

        val attributes = jsonObject["attributes"].asJsonObject

        var relationships : JsonObject? = null
        // relationships is set only when the key exists; a JSON null stored there still makes
        // asJsonObject throw IllegalStateException.
        jsonObject["relationships"]?.apply {
            relationships = this.asJsonObject
        }

        // typeOfT must be parameterized, e.g. IncludedMediaItem<X> reads attributes as X; a raw
        // IncludedMediaItem makes this cast throw ClassCastException.
        val attributesData = context.deserialize<Identifiable>(
            attributes,
            (typeOfT as ParameterizedType).actualTypeArguments[0]
        )

        // relationships stays null when the key is absent, and an empty object is passed to
        // Gson in its place.
        val mediaType = context.deserialize(relationships ?: JsonObject(), RelationshipMediaModel::class.java) as RelationshipMediaModel

        return IncludedMediaItem(
            id,
            includeMediaType,
            attributesData,
            mediaType
        )
    }

    companion object
}
