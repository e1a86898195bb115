package com.miririx.ui.models

/**
 * A simple dataclass relating a list of licenses to the pagination
 * results.
 */
data class LicenseListResults(val licenses: List<License>?, val pagination: LicensePagination?)
