/*
 * Builds the navigation action to the enter-address step. The optional error title and message
 * travel as bundle strings under error_title and error_message. A null value is stored as null,
 * not left out.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavDirections

/** Navigation to the sign-up steps. */
object SignUpDirections {
    fun addressDirections(errorTitle: String? = null, errorMessage: String? = null): NavDirections =
        object : NavDirections {
            override val actionId: Int = MenuIds.action_signUpEnterAddressFragment
            override val arguments: Bundle = Bundle().apply {
                putString("error_title", errorTitle)
                putString("error_message", errorMessage)
            }
        }
}
