/*
 * Builds a VerifyKeywordSpellCheck from a JSON object by taking its first key and the array of
 * strings stored under that key.
 */
package com.miririx.api.contributor.gson.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.contributor.models.response.VerifyKeywordSpellCheck
import java.lang.reflect.Type

@Instrumented
class VerifyKeywordSpellCheckDeserializer: JsonDeserializer<VerifyKeywordSpellCheck> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): VerifyKeywordSpellCheck {

        if (!json.isJsonObject) {
            throw JsonParseException("VerifyKeywordSpellCheckDeserializer error")
        }

        // Only the first key is read and any further keys are ignored; an empty object makes
        // first() throw NoSuchElementException, and a non-array value makes getAsJsonArray throw.
        val key = json.asJsonObject.keySet().first()
        val values = json.asJsonObject.getAsJsonArray(key).map { it.asString }

        return VerifyKeywordSpellCheck(key, values)
    }
}
