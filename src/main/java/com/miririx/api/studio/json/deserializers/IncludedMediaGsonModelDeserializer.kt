/*
 * Reads a JSON array of included resources into an IncludedMediaGsonModel built over a map keyed
 * by item id. For each element it reads type first, takes that type's objectType as the target,
 * then deserializes the whole element with it.
 */
package com.miririx.api.studio.json.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.IncludedMediaType
import com.miririx.api.studio.models.IncludedMediaGsonModel
import com.miririx.api.studio.models.IncludedMediaItem
import app.core.Logger
import java.lang.reflect.Type

@Instrumented
class IncludedMediaGsonModelDeserializer : JsonDeserializer<IncludedMediaGsonModel> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): IncludedMediaGsonModel {

        // The payload must be a JSON array; any other shape throws before the loop starts.
        val jsonArray = json.asJsonArray

        val map: HashMap<String, IncludedMediaItem<*>> = hashMapOf()
        val model = IncludedMediaGsonModel(map)

        jsonArray.forEach {
            try {
                val includeMediaType = context.deserialize<IncludedMediaType>(
                    it.asJsonObject.get("type"),
                    IncludedMediaType::class.java
                )

                val mediaType = includeMediaType.objectType
                // Elements whose type has no objectType are skipped without logging.
                if (mediaType != null) {
                   val response =  context.deserialize<IncludedMediaItem<*>>(
                       it,
                       mediaType
                   )

                   // Items sharing an id overwrite each other, so the last one in array order
                   // remains in the map.
                   map[response.id] = response
                }
            } catch (e: Throwable) {
                // priority 3 is debug level
                Logger.log(3, TAG, e.message.toString())
            }
        }

       return model
    }

    companion object {
        private const val TAG = "IncludedMediaGsonModelDeserializer"
    }
}
