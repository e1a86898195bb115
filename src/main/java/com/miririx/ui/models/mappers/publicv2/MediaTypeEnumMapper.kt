/*
 * Maps IMAGE, VIDEO and AUDIO both ways between the core MediaType and the UI MediaTypeEnum. Null
 * or any other value maps to null.
 */
package com.miririx.ui.models.mappers.publicv2

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.MediaTypeEnum
import app.core.MediaType

@Instrumented
object MediaTypeEnumMapper {

    @JvmStatic
    fun from(source: MediaType?): MediaTypeEnum? {
        return when (source) {
            MediaType.IMAGE -> MediaTypeEnum.IMAGE
            MediaType.VIDEO -> MediaTypeEnum.VIDEO
            MediaType.AUDIO -> MediaTypeEnum.AUDIO
            else -> null
        }
    }

    /**
     * These member extensions just forward to the matching from overload. They are called with the
     * object in scope, as in with(MediaTypeEnumMapper) { type.toUiEnum() }.
     */
    fun MediaTypeEnum.toApiEnum(): MediaType? {
        return MediaTypeEnumMapper.from(this)
    }

    fun MediaType.toUiEnum(): MediaTypeEnum? {
        return MediaTypeEnumMapper.from(this)
    }

    @JvmStatic
    fun from(source: MediaTypeEnum?): MediaType? {
        return when (source) {
            MediaTypeEnum.IMAGE -> MediaType.IMAGE
            MediaTypeEnum.VIDEO -> MediaType.VIDEO
            MediaTypeEnum.AUDIO -> MediaType.AUDIO
            else -> null
        }
    }

}
