/*
 * Loads the payee record and keeps the resulting tax form state in a StateFlow that starts at
 * LOADING. await and validate are other names for reload. isValid and isTaxFormValid only read the
 * latest value and never load.
 */
package app.core

import com.miririx.contributor.models.PayeesStatus
import com.miririx.contributor.models.TaxFromState
import com.miririx.contributor.models.isValid
import com.miririx.contributor.models.mappers.toUiModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TaxFormValidationUseCase(private val contributorApi: ContributorApi) {
    private val taxFormState = MutableStateFlow(TaxFromState.LOADING)

    fun state(): StateFlow<TaxFromState> = taxFormState.asStateFlow()

    suspend fun reload() {
        taxFormState.value = TaxFromState.LOADING
        taxFormState.value = try {
            val payees = contributorApi.getPayeeInfo().toUiModel()
            val filed = payees.status == PayeesStatus.APPROVED || payees.status == PayeesStatus.PENDING_VERIFICATION
            // Submitted only when the payee has forms and its status is approved or pending
            // verification. Having forms with any other status counts as not submitted.
            if (payees.hasForms && filed) TaxFromState.SUBMITTED else TaxFromState.NOT_SUBMITTED
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            TaxFromState.ERROR_LOADING
        }
    }

    suspend fun await() = reload()

    suspend fun validate() = reload()

    fun isValid(): Boolean = taxFormState.value.isValid()

    fun isTaxFormValid(): Boolean = isValid()
}
