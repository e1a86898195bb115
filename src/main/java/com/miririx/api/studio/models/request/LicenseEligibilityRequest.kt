/*
 * Builds the query for a license eligibility check on one media item, sending its type name and ID
 * and always including licenses.product and subscriptions.product as one comma-joined value.
 */
package com.miririx.api.studio.models.request

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.models.Request
import com.miririx.api.studio.enums.MediaTypeEnum

@Instrumented
class LicenseEligibilityRequest(var mediaType: MediaTypeEnum, var mediaId: String) : Request {
    override fun toQueryMap(): Map<String, String> = mapOf(
        "content_type" to mediaType.getName(),
        "content_id" to mediaId,
        "include" to arrayOf(
                "licenses.product",
                "subscriptions.product"
            ).joinToString(",")
    )
}
