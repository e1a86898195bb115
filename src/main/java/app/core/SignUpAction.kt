package app.core

enum class SignUpAction {
    EMAIL_VERIFICATION,
    ADDRESS,
    ADDRESS_WITH_ERROR,
    FORBIDDEN
}
