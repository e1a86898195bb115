/*
 * Lets sign-up steps refer to OnBoardingViewModel and its actions by their own names. navigate
 * only forwards to handleAction.
 */
package app.core

/** The sign-up steps' navigation requests go to the sign-in/up activity's on-boarding actions. */
typealias SignUpNavigationViewModel = OnBoardingViewModel

typealias SignUpNavigationEvent = OnBoardingAction

fun OnBoardingViewModel.navigate(event: OnBoardingAction) = handleAction(event)
