package app.core

interface OnboardingListener {
    fun onSkip()
    fun onSignUp()
    fun onLogIn()
}
