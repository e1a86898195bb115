/*
 * Abstract Meta base adding a pagination field whose type each subclass picks; Gson fills it from
 * the pagination key.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.models.Meta

@Instrumented
abstract class PaginationMeta<PaginationType> : Meta {

    /* Pagination information */
    @field:SerializedName("pagination")
    var pagination: PaginationType? = null

}
