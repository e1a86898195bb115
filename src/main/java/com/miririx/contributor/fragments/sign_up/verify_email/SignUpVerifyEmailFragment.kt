/*
 * Hosts the sign-up email verification Compose screen inside a fragment. The fragment builds its
 * own screen-scoped view model through the base class factory and hands it to the composable. The
 * screen's close request becomes a CLOSE event on a view model shared with the host activity. The
 * navigation target is built on first use and then reused.
 */
package com.miririx.contributor.fragments.sign_up.verify_email

import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.core.BaseComposeFragment
import app.core.NavigationTarget
import app.core.ScreenType
import app.core.SignUpVerifyEmailEvent
import app.core.SignUpVerifyEmailEventsViewModel
import app.core.setEvent
import app.core.SignUpVerifyEmailScreen
import app.core.SignUpVerifyEmailViewModel

open class SignUpVerifyEmailFragment : BaseComposeFragment() {

    /**
     * Scoped to the activity, so whatever observes this view model there receives the CLOSE event
     * sent by closeScreen.
     */
    private val eventsViewModel: SignUpVerifyEmailEventsViewModel by activityViewModels()

    override fun createViewModel(): SignUpVerifyEmailViewModel {
        val modelProvider = ViewModelProvider(this, viewModelFactory)

        return modelProvider[SignUpVerifyEmailViewModel::class.java]
    }

    companion object {
        private val screenConfig: Lazy<NavigationTarget> = lazy {
            NavigationTarget(
                screenType = ScreenType.SIGN_UP_VERIFY_EMAIL
            )
        }

        fun getScreenConfig(): NavigationTarget {
            return screenConfig.value
        }
    }

    override fun getNavigationTarget(): NavigationTarget {
        return getScreenConfig()
    }

    fun closeScreen() {
        eventsViewModel.setEvent(SignUpVerifyEmailEvent.CLOSE)
    }

    override fun composeContent(): @Composable (() -> Unit) = {
        SignUpVerifyEmailScreen(
            viewModel = viewModel() as SignUpVerifyEmailViewModel,
            closeScreen = { closeScreen() }
        )
    }
}
