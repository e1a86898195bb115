/*
 * Maps an UploadsError to UploadsErrorEnum by its lowercased name as the code, using
 * ERROR_NO_FILE_NAME when no code matches.
 */
package com.miririx.ui.models.mappers.contributor

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.UploadsErrorEnum
import app.core.UploadsError

@Instrumented
object UploadsErrorEnumMapper {
    fun UploadsError.toUiEnum(): UploadsErrorEnum {
        return UploadsErrorEnum.fromCode(this.name.lowercase())
            ?: UploadsErrorEnum.ERROR_NO_FILE_NAME
    }
}
