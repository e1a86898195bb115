/*
 * Shared shape for media items: a nullable creation date, id, type and status, where only id and
 * type can be reassigned.
 */
package com.miririx.api.contributor.models

import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.MediaType2
import app.core.MediaStatus
import java.util.Date

@Instrumented
interface Media {
    val createdDate: Date?
    var id: String?
    var type: MediaType2?

    val status: MediaStatus?
}
