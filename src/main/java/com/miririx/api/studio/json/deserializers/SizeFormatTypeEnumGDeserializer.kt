/*
 * Maps a size-format string to a SizeFormatTypeNamed constant by scanning ImageSizeFormatTypeEnum,
 * then VideoSizeFormatTypeEnum, comparing getName() without regard to case.
 */
package com.miririx.api.studio.json.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.ImageSizeFormatTypeEnum
import com.miririx.api.studio.enums.VideoSizeFormatTypeEnum
import app.core.DisplayNamed
import app.core.SizeFormatTypeNamed
import java.lang.reflect.Type

@Instrumented
class SizeFormatTypeEnumGDeserializer : JsonDeserializer<SizeFormatTypeNamed> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SizeFormatTypeNamed {

        // The raw value is taken as text, so a JSON number such as 720 is compared as "720".
        val item = json.asString

        var imageSizeFormatType: DisplayNamed? = null
        for (typeItem in ImageSizeFormatTypeEnum.values()) {
            // break keeps the first matching image constant; later constants with an equal name
            // are never checked.
            if (typeItem.getName().equals(item, true)) {
                imageSizeFormatType = typeItem
                break
            }
        }

        var videoSizeFormatType: VideoSizeFormatTypeEnum? = null
        for (typeItem in VideoSizeFormatTypeEnum.values()) {
            if (typeItem.getName().equals(item, true)) {
                videoSizeFormatType = typeItem
                break
            }
        }

        // Image wins over video when both match, and an unknown string makes first() throw
        // NoSuchElementException out of deserialize.
        return listOf(imageSizeFormatType, videoSizeFormatType).filterNotNull().first() as SizeFormatTypeNamed
    }
}
