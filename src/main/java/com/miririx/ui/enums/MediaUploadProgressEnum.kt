/*
 * Lists upload progress stages whose ids do not follow declaration order; for example, STARTED is
 * 6 and COMPLETE is 4.
 */
package com.miririx.ui.enums

import app.core.HasId
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class MediaUploadProgressEnum(override val id: Int) : HasId {
    NOT_STARTED(0),
    STARTED(6),
    CREATED(1),
    PENDING(2),
    IN_PROGRESS(3),
    FINISHING(7),
    FAILED_FINISHING(8),
    FAILED(5),
    COMPLETE(4)
}
