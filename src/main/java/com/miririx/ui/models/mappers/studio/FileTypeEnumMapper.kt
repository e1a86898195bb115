/*
 * Converts file types between the UI NamedFileType and the API FileTypeNamed by checking the
 * runtime class and handing off to the image or video mapper, and also parses a type from its
 * name.
 */
package com.miririx.ui.models.mappers.studio

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.ImageFileTypeEnum
import com.miririx.ui.enums.VideoFileTypeEnum

import app.core.NamedFileType as FileType
import app.core.FileTypeNamed

@Instrumented
object FileTypeEnumMapper {
    @JvmStatic
    fun from(source: FileType?): FileTypeNamed? = when (source) {
        is ImageFileTypeEnum -> ImageFileTypeEnumMapper.from(source)
        is VideoFileTypeEnum -> VideoFileTypeEnumMapper.from(source)
        else -> null
    }

    @JvmStatic
    fun from(source: FileTypeNamed?): FileType? = when (source) {
        is com.miririx.api.studio.enums.ImageFileTypeEnum -> ImageFileTypeEnumMapper.from(source)
        is com.miririx.api.studio.enums.VideoFileTypeEnum -> VideoFileTypeEnumMapper.from(source)
        else -> null
    }

    @JvmStatic
    fun from(source: String?): FileType? {
        source ?: return null
        val ifte = ImageFileTypeEnum.values().firstOrNull { it.getName().equals(source, true) }
        val vfte = VideoFileTypeEnum.values().firstOrNull { it.getName().equals(source, true) }
        // Matching ignores case, and both enums are searched; if a name occurs in both, the image
        // constant wins because it comes first in the list. Null or unmatched input returns null.
        return listOf(ifte, vfte).filterNotNull().firstOrNull()
    }
}
