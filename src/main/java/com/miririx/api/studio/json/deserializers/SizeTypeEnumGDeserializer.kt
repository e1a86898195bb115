/*
 * Turns a size-type string into a SizeTypeNamed constant, checking ImageSizeTypeEnum before
 * VideoSizeTypeEnum with a case-insensitive getName() comparison.
 */
package com.miririx.api.studio.json.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.ImageSizeTypeEnum
import com.miririx.api.studio.enums.VideoSizeTypeEnum
import app.core.DisplayNamed
import app.core.SizeTypeNamed
import java.lang.reflect.Type

@Instrumented
class SizeTypeEnumGDeserializer : JsonDeserializer<SizeTypeNamed> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SizeTypeNamed {

        val item = json.asString

        var imageSizeType: DisplayNamed? = null
        // Each loop stops at its first hit, so at most one constant per enum is kept.
        for (typeItem in ImageSizeTypeEnum.values()) {
            if (typeItem.getName().equals(item, true)) {
                imageSizeType = typeItem
                break
            }
        }

        var videoSizeType: VideoSizeTypeEnum? = null
        for (typeItem in VideoSizeTypeEnum.values()) {
            if (typeItem.getName().equals(item, true)) {
                videoSizeType = typeItem
                break
            }
        }

        // With matches in both enums the image constant is returned; with none, first() throws
        // NoSuchElementException and the exception leaves deserialize.
        return listOf(imageSizeType, videoSizeType).filterNotNull().first() as SizeTypeNamed
    }
}
