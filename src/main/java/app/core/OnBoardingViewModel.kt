/*
 * Turns onboarding button actions into one-shot events for observers. handleAction wraps each
 * action in a ConsumableEvent and posts it. Observers read it through the read-only
 * onBoardingActions, and the typealiases allow both spellings.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

enum class OnBoardingAction {
    NEXT_STEP,
    SIGN_IN,
    SIGN_UP,
    CLOSE
}

typealias OnboardingAction = OnBoardingAction

open class OnBoardingViewModel : ViewModel() {
    private val actions = LiveValue<ConsumableEvent<OnBoardingAction>>()

    val onBoardingActions: LiveData<ConsumableEvent<OnBoardingAction>>
        get() = actions

    fun handleAction(action: OnBoardingAction) {
        actions.value = ConsumableEvent(action)
    }
}

typealias OnboardingViewModel = OnBoardingViewModel
