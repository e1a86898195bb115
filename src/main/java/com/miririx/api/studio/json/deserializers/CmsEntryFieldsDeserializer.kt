/*
 * Turns a CMS entry into one of five field models: deserialize asks resolveFieldsType for a
 * concrete class based on which marker key the object holds, then has Gson's context read the same
 * JSON into that class. No marker key means a null result rather than an error.
 */
package com.miririx.api.studio.json.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.models.CarouselFields
import com.miririx.api.studio.models.CmsEntryFields
import com.miririx.api.studio.models.FeaturedCollectionCardFields
import com.miririx.api.studio.models.FeaturedCollectionFields
import com.miririx.api.studio.models.FetchComponentsContainerFields
import com.miririx.api.studio.models.ImageLinksFields
import java.lang.reflect.Type

/**
 * Picks the concrete CmsEntryFields type from the entry-title key present in the JSON object.
 */
@Instrumented
class CmsEntryFieldsDeserializer : JsonDeserializer<CmsEntryFields> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CmsEntryFields? {
        // asJsonObject throws IllegalStateException for arrays and primitives, so only objects get
        // past this point.
        val jsonObject: JsonObject = json.asJsonObject

        // An entry with none of the five keys comes back as null, leaving the caller's field empty
        // instead of throwing.
        val type = resolveFieldsType(jsonObject) ?: return null

        // The original element is passed with the concrete class as target, so all of that class's
        // fields are read, the title key included.
        return context.deserialize(json, type)
    }

   /**
    * Checks run top to bottom and the first hit wins: an object holding both imageLinksTitle and
    * carouselEntryTitle resolves to ImageLinksFields.
    */
   fun resolveFieldsType(json: JsonObject): Type? =
        json.run {
            when {
                keySet().contains("imageLinksTitle") -> ImageLinksFields::class.java
                keySet().contains("carouselEntryTitle") -> CarouselFields::class.java
                keySet().contains("featuredCollectionCardEntryTitle") -> FeaturedCollectionCardFields::class.java
                keySet().contains("featuredCollectionEntryTitle") -> FeaturedCollectionFields::class.java
                keySet().contains("fetchComponentsContainerEntryTitle") -> FetchComponentsContainerFields::class.java
                else -> null
            }
        }
}
