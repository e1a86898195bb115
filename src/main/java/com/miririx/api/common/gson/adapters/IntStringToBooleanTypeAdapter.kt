/*
 * Lets Gson read and write Boolean fields as numeric flags, with one class serving both
 * directions.
 */
package com.miririx.api.common.gson.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Deserializes 1 and 0 into true and false respectively.
 * Serializes booleans back to "1" and "0".
 */
internal class IntStringToBooleanTypeAdapter : JsonDeserializer<Boolean>, JsonSerializer<Boolean> {
	/**
	 * Only a value equal to 1 gives true, so 2 or -1 read as false, and a missing element also
	 * reads as false.
	 */
	override fun deserialize(
		json: JsonElement?,
		typeOfT: Type?,
		context: JsonDeserializationContext?
	): Boolean = json?.asInt == 1

	/**
	 * A null Boolean is written as "0", the same as false.
	 */
	override fun serialize(
		src: Boolean?,
		typeOfSrc: Type?,
		context: JsonSerializationContext?
	): JsonElement = JsonPrimitive(if (true == src) "1" else "0")
}
