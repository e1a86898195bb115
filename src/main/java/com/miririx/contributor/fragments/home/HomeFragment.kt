/*
 * Shows the home Compose screen in a fragment; the navigation target and the screen content both
 * read the HomeViewModel returned by viewModel().
 */
package com.miririx.contributor.fragments.home

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.core.BaseComposeFragment
import app.core.HomeScreen
import app.core.HomeViewModel
import app.core.NavigationTarget
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class HomeFragment : BaseComposeFragment() {

    override fun createViewModel(): HomeViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory()).get(HomeViewModel::class.java)

    override fun getNavigationTarget(): NavigationTarget = (viewModel() as HomeViewModel).navigation()

    /**
     * viewModel() runs inside the lambda, so it is read when the content composes, not when
     * composeContent returns.
     */
    override fun composeContent(): @Composable (() -> Unit) = { HomeScreen(viewModel() as HomeViewModel) }
}
