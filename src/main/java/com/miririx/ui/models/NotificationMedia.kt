/*
 * Adds to Media an added date and rejection reasons that subclasses must supply.
 */
package com.miririx.ui.models

import com.newrelic.agent.android.instrumentation.Instrumented

import java.util.Date

@Instrumented
abstract class NotificationMedia: Media() {
    abstract var addedDate: Date?
    abstract var rejectionReasons: List<MediaRejectionReason>?
}
