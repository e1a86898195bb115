/*
 * Hosts the recently reviewed Compose screen. The view model comes from the activity's provider,
 * so it is shared with other fragments of the same activity and outlives this fragment. The
 * navigation target and the composable both read that same contract instance.
 */
package com.miririx.contributor.fragments.recently_reviewed

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.core.BaseComposeFragment
import app.core.NavigationTarget
import app.core.RecentlyReviewedContract
import app.core.RecentlyReviewedScreen
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class RecentlyReviewedFragment : BaseComposeFragment() {
    override fun createViewModel(): RecentlyReviewedContract {
        return ViewModelProvider(requireActivity(), viewModelFactory).get(
            RecentlyReviewedContract::class.java
        )
    }

    override fun getNavigationTarget(): NavigationTarget? = (viewModel() as RecentlyReviewedContract).pageInfo

    override fun composeContent(): (@Composable () -> Unit) = {
            RecentlyReviewedScreen(viewModel() as RecentlyReviewedContract)
        }
}
