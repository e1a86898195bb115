/*
 * Maps filter channels between the UI and API enums by matching names case-insensitively rather
 * than by listing constants.
 */
package com.miririx.ui.models.mappers.studio

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.FilterChannelEnum

@Instrumented
object FilterChannelEnumMapper {
    @JvmStatic
    fun from(source: FilterChannelEnum?): com.miririx.api.studio.enums.FilterChannelEnum? {
        // A null source leaves ename null, which matches no constant with a non-null name, so the
        // result is null.
        val ename = source?.getName()
        return com.miririx.api.studio.enums.FilterChannelEnum.values().firstOrNull { it.getName().equals(ename, true) }
    }

    @JvmStatic
    fun from(source: com.miririx.api.studio.enums.FilterChannelEnum?): FilterChannelEnum? {
        val ename = source?.getName()
        return FilterChannelEnum.values().firstOrNull { it.getName().equals(ename, true) }
    }
}
