/*
 * Wraps one relationship value in RelationshipSingleData, reading it as a RelationshipItem when it
 * is a JSON object.
 */
package com.miririx.api.studio.json.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.models.RelationshipItem
import com.miririx.api.studio.models.RelationshipMediaModel.RelationshipSingleData
import java.lang.reflect.Type

@Instrumented
class MediaItemDeserializer : JsonDeserializer<RelationshipSingleData> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RelationshipSingleData {
        return RelationshipSingleData(
            if (json.isJsonObject) {
                context.deserialize(json, RelationshipItem::class.java)
            } else null
        )
    }
}
