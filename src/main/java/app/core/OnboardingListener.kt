/*
 * Callbacks for the onboarding screen's close, sign-in and sign-up choices.
 */
package app.core

interface OnboardingListener {
    fun onClose()
    fun onSignIn()
    fun onSignUp()
}
