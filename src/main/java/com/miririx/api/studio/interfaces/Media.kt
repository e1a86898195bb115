/*
 * Contract for media models: a mutable nullable id from Identifiable2 plus a read-only
 * MediaTypeEnum type.
 */
package com.miririx.api.studio.interfaces

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.MediaTypeEnum
import app.core.Identifiable2

@Instrumented
interface Media : Identifiable2 {
    override var id: String?

    val type: MediaTypeEnum

}
