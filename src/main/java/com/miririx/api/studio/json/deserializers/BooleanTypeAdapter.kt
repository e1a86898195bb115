/*
 * Turns a JSON boolean, string or number into a Boolean, giving false for anything it does not
 * recognise instead of failing.
 */
package com.miririx.api.studio.json.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.newrelic.agent.android.instrumentation.Instrumented
import java.lang.reflect.Type

@Instrumented
class BooleanTypeAdapter : JsonDeserializer<Boolean> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Boolean {
        // The cast throws ClassCastException for objects and arrays, since only primitives are
        // handled.
        val jsonPrimitive = json as JsonPrimitive
        return when {
            jsonPrimitive.isBoolean -> jsonPrimitive.asBoolean
            jsonPrimitive.isString -> {
                val asString = jsonPrimitive.asString
                when {
                    // Case is ignored, so "TRUE" gives true; other text such as "yes" or "1" gives
                    // false.
                    asString.equals("true", ignoreCase = true) -> true
                    asString.equals("false", ignoreCase = true) -> false
                    else -> false
                }
            }
            else -> when (jsonPrimitive.asInt) {
                1 -> true
                else -> false
            }
        }
    }
}
