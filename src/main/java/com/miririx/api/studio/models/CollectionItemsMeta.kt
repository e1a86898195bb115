/*
 * Carries a page of collection items along with its page details, sort order and total item count,
 * all on top of Meta.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.models.Meta
import com.miririx.api.studio.enums.SortEnum

@Instrumented
public class CollectionItemsMeta : Meta {
    @SerializedName("page")
    var page: CollectionItemsPagination? = null

    @SerializedName("sort")
    var sort: SortEnum? = null

    /**
     * Unlike the nullable fields above it, this count defaults to 0.
     */
    @SerializedName("totalItemCount")
    var totalItemCount: Int = 0
}
