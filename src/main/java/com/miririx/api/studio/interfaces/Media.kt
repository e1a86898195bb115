package com.miririx.api.studio.interfaces

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.MediaTypeEnum
import core.Identifiable

@Instrumented
interface Media : Identifiable {
    val id: String

    val type: MediaTypeEnum

    override fun setId(id: String)
}
