/*
 * Maps a BatchType to the first enum entry with the same id, and gives null when none matches.
 */
package com.miririx.ui.models.mappers.publicv2

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.BatchType
import com.miririx.ui.enums.BatchType as BatchTypeSource

@Instrumented
object BatchTypeMapper {

    fun BatchTypeSource.toUiModel(): BatchType? =
        BatchType.values().firstOrNull { it.id == this.id }
}
