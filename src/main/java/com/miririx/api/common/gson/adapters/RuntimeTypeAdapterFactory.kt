package com.miririx.api.common.gson.adapters

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class RuntimeTypeAdapterFactory<T> private constructor(
    private val baseType: Class<T>,
    private val typeFieldName: String
) : TypeAdapterFactory {
    private val subtypes = LinkedHashMap<String, Class<out T>>()

    fun registerSubtype(type: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> = apply { subtypes[label] = type }

    @Suppress("UNCHECKED_CAST")
    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        if (type.rawType != baseType) return null
        val delegates = subtypes.mapValues { gson.getDelegateAdapter(this, TypeToken.get(it.value)) as TypeAdapter<Any> }
        return object : TypeAdapter<R>() {
            override fun read(reader: JsonReader): R {
                val json = JsonParser.parseReader(reader).asJsonObject
                val label = json.remove(typeFieldName)?.asString
                val delegate = delegates[label] ?: throw JsonParseException("cannot deserialize $baseType subtype named $label")
                return delegate.fromJsonTree(json) as R
            }

            override fun write(out: JsonWriter, value: R) {
                val label = subtypes.entries.first { it.value == (value as Any).javaClass }.key
                val json = delegates.getValue(label).toJsonTree(value).asJsonObject
                json.addProperty(typeFieldName, label)
                gson.toJson(json, out)
            }
        }.nullSafe()
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun <T> of(baseType: Class<T>, typeFieldName: String = "type") = RuntimeTypeAdapterFactory(baseType, typeFieldName)
    }
}
