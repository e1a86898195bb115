/*
 * Holds the URL scheme and the relative request paths for the API layer as compile-time string
 * constants. Paths containing %s are templates that must be filled with String.format before use.
 */
package com.miririx.api.publicv2.constants

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object ApiEndPoints {
    const val SCHEME_CONTRIBUTOR = "shutterstockcontributor"

    const val URL_NOTIFICATIONS = "/v2/notifications"
    const val URL_CONTRIBUTOR_NOTIFICATIONS = "/v2/contributor/notifications"

    const val URL_CONTRIBUTOR_IMAGES = "/v2/contributor/images"

    const val URL_CONTRIBUTOR_EARNINGS_AGGREGATE = "/v2/contributor/earnings/aggregate"
    const val URL_CONTRIBUTOR_EARNINGS_SUMMARY = "/v2/contributor/earnings/summary"

    const val URL_CONTRIBUTOR_IMAGES_SUBMIT = "/v2/contributor/images/submit"
    const val URL_CONTRIBUTOR_IMAGES_UPLOADS = "/v2/contributor/images/uploads"
    /**
     * Template with one %s placeholder. For example, formatting it with "42" gives
     * /v2/contributor/images/uploads/42.
     */
    const val URL_CONTRIBUTOR_IMAGES_UPLOADS_ID = "/v2/contributor/images/uploads/%s"
    const val URL_CONTRIBUTOR_IMAGES_ID_EARNINGS = "/v2/contributor/images/%s/earnings"
    /**
     * Takes two arguments in order: the first fills the segment after images/, and the second the
     * file name before the fixed .jpg suffix.
     */
    const val URL_CONTRIBUTOR_IMAGES_ID_FILES_SIZE = "/v2/contributor/images/%s/files/%s.jpg"

    const val URL_IMAGES_UPLOADS_ID_METADATA_SUGGESTIONS =
        "/v2/contributor/images/uploads/%s/metadata/suggestions"

    const val URL_IMAGES_SEARCH_SUGGESTIONS = "/v2/images/search/suggestions"
}
