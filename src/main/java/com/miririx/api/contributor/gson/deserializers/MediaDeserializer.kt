/*
 * Chooses which Media subclass a JSON object becomes from its media_type and whether it has a
 * reasons key, then asks the Gson context to deserialize the same object as that class.
 */
package com.miririx.api.contributor.gson.deserializers

import app.core.MediaType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.contributor.models.Media
import com.miririx.api.contributor.models.Photo
import com.miririx.api.contributor.models.ReviewedPhoto
import com.miririx.api.contributor.models.ReviewedVideo
import com.miririx.api.contributor.models.Video
import java.lang.reflect.Type

@Instrumented
class MediaDeserializer: JsonDeserializer<Media> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Media {

        val mediaType: MediaType? = context.deserialize(json.asJsonObject["media_type"], MediaType::class.java)

        return when {
            // A reasons key wins over the type: VIDEO gives ReviewedVideo, anything else, null
            // included, gives ReviewedPhoto.
            json.asJsonObject.has("reasons") -> when (mediaType) {
                MediaType.VIDEO -> context.deserialize(json, ReviewedVideo::class.java)
                else -> context.deserialize(json, ReviewedPhoto::class.java)
            }
            // Without reasons only IMAGE gives Photo, so a null type becomes Video here but
            // ReviewedPhoto above.
            mediaType == MediaType.IMAGE -> context.deserialize(json, Photo::class.java)
            else -> context.deserialize(json, Video::class.java)
        }
    }
}
