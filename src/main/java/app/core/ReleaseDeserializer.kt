/*
 * A Gson deserializer that picks the Release subclass from the JSON object's "type" field.
 */
package app.core

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.miririx.api.contributor.models.ModelRelease
import com.miririx.api.contributor.models.PropertyRelease
import com.miririx.api.contributor.models.Release
import java.lang.reflect.Type

/** Reads a contributor release as the subtype its "type" names. */
class ReleaseDeserializer : JsonDeserializer<Release> {
    /**
     * Only the exact string PROPERTY gives a PropertyRelease; any other value, or a missing field,
     * gives a ModelRelease. A non-object element or a JSON null type throws.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Release =
        if (json.asJsonObject.get("type")?.asString == "PROPERTY") context.deserialize(json, PropertyRelease::class.java)
        else context.deserialize(json, ModelRelease::class.java)
}
