/*
 * Maps between the UI ImageContentsTypeEnum and the app.core ImageContentsType, in either
 * direction, by matching constant names without regard to case.
 */
package com.miririx.ui.models.mappers.common

import app.core.ImageContentsType
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.ImageContentsTypeEnum

@Instrumented
object ImageContentsTypeEnumMapper {
    @JvmStatic
    fun from(
        source: ImageContentsTypeEnum?
    ): ImageContentsType? {
        // A null source gives a null name, which equals no constant name, so the result is null;
        // the same happens for a name the other enum lacks.
        val nameUpperCase = source?.name
        ImageContentsType.values().forEach {
            if (it.name.equals(nameUpperCase, true)) {
                return it
            }
        }
        return null
    }

    @JvmStatic
    fun from(
        source: ImageContentsType?
    ): ImageContentsTypeEnum? {
        val nameUpperCase = source?.name
        ImageContentsTypeEnum.values().forEach {
            if (it.name.equals(nameUpperCase, true)) {
                return it
            }
        }
        return null
    }
}
