/*
 * Turns upload metadata JSON into ImageUploadMetadata or VideoUploadMetadata by reading the
 * media_type field through the Gson context, then deserializing the whole object as the chosen
 * class.
 */
package com.miririx.api.contributor.gson.deserializers

import app.core.MediaType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.models.ImageUploadMetadata
import com.miririx.api.common.models.MediaUploadMetadata
import com.miririx.api.common.models.VideoUploadMetadata
import java.lang.reflect.Type

@Instrumented
class MediaUploadMetadataDeserializer: JsonDeserializer<MediaUploadMetadata> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MediaUploadMetadata {

        val mediaType: MediaType? = context.deserialize(json.asJsonObject["media_type"], MediaType::class.java)

        // Only IMAGE selects the image class; VIDEO, any other type and a null media_type all fall
        // through to VideoUploadMetadata.
        return when (mediaType) {
            MediaType.IMAGE -> context.deserialize(json, ImageUploadMetadata::class.java)
            else -> context.deserialize(json, VideoUploadMetadata::class.java)
        }
    }
}
