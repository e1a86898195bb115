/*
 * Builds the intents used after sign-in and on errors. Activities are named by string, except
 * where a pending sign-up step uses the sign-in/up screen's own intent builder.
 */
package app.core

import android.content.Context
import android.content.Intent
import com.miririx.api.accounts.exceptions.OAuthException
import com.miririx.api.contributor.models.UserDetails
import com.miririx.contributor.activities.sign_in_up.SignInUpActivity

/** Where a signed-in user goes next: a pending sign-up step first (its screen in sign-in/up), else the main screen. */
object IntentFactory {
    /**
     * MainActivity is named by class name, so renaming or moving it only fails at run time, not at
     * compile time.
     */
    private const val MAIN = "com.miririx.contributor.activities.main.MainActivity"

    /**
     * A null user, or one whose hasAction is false or null, goes to the main screen.
     */
    fun createIntent(context: Context, userDetails: UserDetails?): Intent =
        if (userDetails?.hasAction == true) {
            SignInUpActivity.createIntent(context, userDetails)
        } else {
            Intent().setClassName(context, MAIN)
        }

    /** An expired session goes back to sign-in with its message; other errors stay on screen. */
    fun createErrorIntent(context: Context, error: Throwable): Intent? =
        if (error is OAuthException) {
            // The extras show_sign_in, error_title and error_message are keys that the receiving
            // screen must read under the same names; the title and message text come from string
            // resources.
            Intent().setClassName(context, "com.miririx.contributor.activities.sign_in_up.SignInUpActivity")
                .putExtra("show_sign_in", true)
                .putExtra("error_title", context.getString(StringResources.common_sign_in_verify_account_title))
                .putExtra("error_message", context.getString(StringResources.common_sign_in_verify_account_message))
        } else {
            null
        }
}
