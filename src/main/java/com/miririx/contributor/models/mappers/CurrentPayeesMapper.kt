/*
 * Maps the current-payees response to the UI model and translates the tax form status one to one
 * into the UI enum.
 */
package com.miririx.contributor.models.mappers

import app.core.TaxFormStatus
import com.miririx.api.publicv2.models.response.PayeesCurrentResponse
import com.miririx.contributor.models.CurrentPayees
import com.miririx.contributor.models.PayeesStatus

fun TaxFormStatus.toUiEnum(): PayeesStatus {
    // The when has no else branch, so a new TaxFormStatus constant stops this compiling until it
    // is mapped here.
    return when(this) {
        TaxFormStatus.PENDING_VERIFICATION -> PayeesStatus.PENDING_VERIFICATION
        TaxFormStatus.NEEDS_TO_FILE -> PayeesStatus.NEEDS_TO_FILE
        TaxFormStatus.APPROVED -> PayeesStatus.APPROVED
        TaxFormStatus.REJECTED -> PayeesStatus.REJECTED
        TaxFormStatus.EXPIRED -> PayeesStatus.EXPIRED
        TaxFormStatus.NEW_TAX_FORM -> PayeesStatus.NEW_TAX_FORM
    }
}

fun PayeesCurrentResponse.toUiModel(): CurrentPayees {
    // Positional arguments: hasForms first, then the converted status.
    return CurrentPayees(hasForms,taxFormStatus.toUiEnum())
}
