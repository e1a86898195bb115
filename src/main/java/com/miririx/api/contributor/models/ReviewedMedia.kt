/*
 * Contract for media models that carry a review status and rejection reasons.
 */
package com.miririx.api.contributor.models

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface ReviewedMedia {
    var hadronStatusInfo: HadronStatusInfo?
    var rejectionReasons: List<MediaRejectionReason>?
}
