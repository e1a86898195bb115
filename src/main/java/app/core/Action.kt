/*
 * Sign-up steps and outcomes; the three typealiases below are other names for this same enum.
 */
package app.core

enum class Action {
    EMAIL_VERIFICATION,
    ADDRESS,
    ADDRESS_WITH_ERROR,
    FORBIDDEN
}

typealias SignUpAction = Action

typealias SignUpStateAction = Action

typealias SignUpState = Action
