/*
 * Converts Date to and from ISO 8601 strings through Gson's ISO8601Utils when registered as a type
 * adapter.
 */
package com.miririx.common.gson.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.internal.bind.util.ISO8601Utils
import java.lang.reflect.Type
import java.text.ParseException
import java.text.ParsePosition
import java.util.Date

class ISO8601DateAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

    /**
     * format writes UTC without milliseconds, so the millisecond part of a date is lost on a round
     * trip.
     */
    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(ISO8601Utils.format(src))

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
        val text = json.asString
        // An empty string yields a null date. Text that fails to parse becomes a
        // JsonParseException that carries the text.
        if (text.isEmpty()) return null
        return try {
            ISO8601Utils.parse(text, ParsePosition(0))
        } catch (e: ParseException) {
            throw JsonParseException(text, e)
        }
    }
}
