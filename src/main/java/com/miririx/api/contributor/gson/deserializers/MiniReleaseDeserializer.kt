/*
 * Reads a release given either as a JSON object or as a bare primitive, and builds a MiniRelease
 * from either form.
 */
package com.miririx.api.contributor.gson.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.models.MiniRelease
import java.lang.reflect.Type

@Instrumented
class MiniReleaseDeserializer: JsonDeserializer<MiniRelease> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MiniRelease {

        return when {
            // A new plain Gson parses objects so that this deserializer is not re-entered; its
            // registered adapters are skipped for nested fields too.
            json.isJsonObject -> Gson().fromJson(json, MiniRelease::class.java)
            else -> MiniRelease(json.asString)
        }
    }
}
