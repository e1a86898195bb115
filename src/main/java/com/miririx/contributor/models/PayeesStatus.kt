/*
 * Names six payee statuses, and the trailing semicolon closes the constant list so members could
 * follow it.
 */
package com.miririx.contributor.models

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class PayeesStatus {
    PENDING_VERIFICATION,
    NEEDS_TO_FILE,
    APPROVED,
    REJECTED,
    EXPIRED,
    NEW_TAX_FORM
    ;
}
