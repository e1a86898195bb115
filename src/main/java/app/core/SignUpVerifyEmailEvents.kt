/*
 * A second pair of names for OnBoardingViewModel and its actions. setEvent only forwards to
 * handleAction.
 */
package app.core

/** The verify-e-mail step's close request goes to the sign-in/up activity's on-boarding actions. */
typealias SignUpVerifyEmailEventsViewModel = OnBoardingViewModel

typealias SignUpVerifyEmailEvent = OnBoardingAction

fun OnBoardingViewModel.setEvent(event: OnBoardingAction) = handleAction(event)
