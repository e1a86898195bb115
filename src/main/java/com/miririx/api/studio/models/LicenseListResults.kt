package com.miririx.api.studio.models

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Pairs a list of licenses with their paging metadata, and either part may be null.
 */
@Instrumented
data class LicenseListResults (
        val licenses: List<License>?,
        val meta: LicenseMeta?
)
