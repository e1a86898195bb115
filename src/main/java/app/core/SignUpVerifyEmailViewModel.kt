/*
 * Holds the verify-email step's state: the stored user's address, and a message resource id that
 * stays null until the first resend completes.
 */
package app.core

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The verify-e-mail step: the address the link went to, resending it, and logging out. */
class SignUpVerifyEmailViewModel(
    private val verificationRepository: VerificationRepository,
    private val baseUserManager: BaseUserManager
) : ViewModel() {

    val email: String get() = baseUserManager.getUser()?.email.orEmpty()

    var message by mutableStateOf<Int?>(null)
        private set

    fun resendEmail() {
        viewModelScope.launch {
            // A thrown exception counts as a failed send, just like an unsuccessful response, so
            // every finished resend sets one of the two messages.
            val sent = try {
                verificationRepository.createVerification(email).isSuccessful
            } catch (e: Exception) {
                false
            }
            message = if (sent) StringResources2.sign_up_verify_email_send_verification_email_succeeded
            else StringResources2.sign_up_verify_email_send_verification_email_failed
        }
    }

    fun logOut() {
        // Runs in viewModelScope, so it is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch { baseUserManager.logout() }
    }
}
