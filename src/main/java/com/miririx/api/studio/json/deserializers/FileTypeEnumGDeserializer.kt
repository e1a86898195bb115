/*
 * Resolves a file-type string to a FileTypeNamed constant, searching ImageFileTypeEnum before
 * VideoFileTypeEnum and comparing getName() without regard to case.
 */
package com.miririx.api.studio.json.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.ImageFileTypeEnum
import com.miririx.api.studio.enums.VideoFileTypeEnum
import app.core.DisplayNamed
import app.core.FileTypeNamed
import java.lang.reflect.Type

@Instrumented
class FileTypeEnumGDeserializer : JsonDeserializer<FileTypeNamed> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): FileTypeNamed {

        // The value is read as a string, so a JSON number is compared in its text form.
        val item = json.asString

        var imageFileType: DisplayNamed? = null
        for (typeItem in ImageFileTypeEnum.values()) {
            if (typeItem.getName().equals(item, true)) {
                imageFileType = typeItem
                break
            }
        }

        var videoFileType: VideoFileTypeEnum? = null
        for (typeItem in VideoFileTypeEnum.values()) {
            if (typeItem.getName().equals(item, true)) {
                videoFileType = typeItem
                break
            }
        }

        // When both enums match, the image constant wins because it comes first in the list; when
        // neither matches, first() throws NoSuchElementException and the parse fails.
        return listOf(imageFileType, videoFileType).filterNotNull().first() as FileTypeNamed
    }
}
