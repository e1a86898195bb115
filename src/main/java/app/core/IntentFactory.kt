package app.core

import android.content.Context
import android.content.Intent
import com.miririx.api.accounts.exceptions.OAuthException
import com.miririx.api.contributor.models.UserDetails

/** Where a signed-in user goes next: a pending sign-up step first, else the main screen. */
object IntentFactory {
    private const val MAIN = "com.miririx.contributor.activities.main.MainActivity"
    private const val ONBOARDING = "com.miririx.contributor.activities.OnboardingActivity"

    fun createIntent(context: Context, userDetails: UserDetails?): Intent =
        if (userDetails?.hasAction == true) {
            Intent().setClassName(context, ONBOARDING).putExtra("user_details", userDetails)
        } else {
            Intent().setClassName(context, MAIN)
        }

    /** An expired session goes back to sign-in with its message; other errors stay on screen. */
    fun createErrorIntent(context: Context, error: Throwable): Intent? =
        if (error is OAuthException) {
            Intent().setClassName(context, "com.miririx.contributor.activities.sign_in_up.SignInUpActivity")
                .putExtra("show_sign_in", true)
                .putExtra("error_title", context.getString(StringResources.common_sign_in_verify_account_title))
                .putExtra("error_message", context.getString(StringResources.common_sign_in_verify_account_message))
        } else {
            null
        }
}
