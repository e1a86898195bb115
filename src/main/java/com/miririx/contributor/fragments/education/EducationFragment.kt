/*
 * Shows the education Compose screen in a fragment, with navigation and content both drawn from
 * one activity-scoped EducationViewModel.
 */
package com.miririx.contributor.fragments.education

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.core.BaseComposeFragment
import app.core.EducationScreen
import app.core.EducationViewModel
import app.core.NavigationTarget
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class EducationFragment : BaseComposeFragment() {

    /**
     * Activity scope lets this instance outlive fragment recreation and be shared with that
     * activity's other fragments; requireActivity throws if the fragment is unattached.
     */
    override fun createViewModel(): EducationViewModel =
        ViewModelProvider(requireActivity(), viewModelFactory())
            .get(EducationViewModel::class.java)

    override fun getNavigationTarget(): NavigationTarget =
        (viewModel() as EducationViewModel).navigation()

    override fun composeContent(): @Composable (() -> Unit) = { EducationScreen(viewModel() as EducationViewModel) }
}
