/*
 * Lays out the verify-email step in a padded column and wires its buttons to action objects built
 * from the view model. message is Compose state, so the result line appears once a resend finishes
 * and changes with each later resend.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The verify-e-mail step: where the link went, resend, and log out. */
@Composable
fun SignUpVerifyEmailScreen(viewModel: SignUpVerifyEmailViewModel, closeScreen: () -> Unit) {
    val message = viewModel.message
    // Remembered per view model, so recomposition reuses the same action objects. The dismiss
    // action is also rebuilt when closeScreen changes.
    val resendAction = remember(viewModel) { SignUpVerifyResendAction(viewModel) }
    val dismissAction = remember(viewModel, closeScreen) { SignUpVerifyDismissAction(viewModel, closeScreen) }
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text(stringResource(StringResources2.sign_up_verify_email_verify_email_title))
        // The address fills the string's format argument. It is empty when no user is stored.
        Text(stringResource(StringResources2.sign_up_verify_email_check_email, viewModel.email))
        Button(onClick = resendAction) {
            Text(stringResource(StringResources2.sign_up_verify_email_resend_email))
        }
        // The log-out action takes the clicked offset of a clickable text, which it ignores.
        TextButton(onClick = { dismissAction.dismiss(0) }) {
            Text(stringResource(StringResources.common_log_out))
        }
        if (message != null) Text(stringResource(message))
    }
}
