/*
 * Wraps a VideoPagination in the generic PaginationMeta base so video results carry typed paging
 * data, with equality and hashing based only on that pagination value.
 */
package com.miririx.api.studio.models

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class VideoPaginationMeta : PaginationMeta<VideoPagination> {

    constructor() : super()

    /**
     * Sets the inherited pagination property after the base constructor runs.
     */
    constructor(pagination: VideoPagination?) {
        this.pagination = pagination
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoPaginationMeta) return false

        if (pagination != other.pagination) return false

        return true
    }

    override fun hashCode(): Int {
        return pagination?.hashCode() ?: 0
    }
}
