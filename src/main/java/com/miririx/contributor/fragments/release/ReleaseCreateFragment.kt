/*
 * Full-screen host for the create release screen, backed by a view model scoped to this fragment.
 */
package com.miririx.contributor.fragments.release

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.core.BaseComposeFragment
import app.core.CreateReleaseViewModel
import app.core.NavigationTarget
import app.core.ReleaseCreateScreen
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ReleaseCreateFragment : BaseComposeFragment() {
    /**
     * Casts the base view model on each access; this works only because createViewModel returns a
     * CreateReleaseViewModel.
     */
    private val viewModel get() = viewModel() as CreateReleaseViewModel
    override fun createViewModel(): CreateReleaseViewModel {
        return ViewModelProvider(this, viewModelFactory).get(CreateReleaseViewModel::class.java)
    }

    override fun getNavigationTarget(): NavigationTarget? =
        viewModel.pageInfo
    /**
     * The lambda reads the view model each time it is composed.
     */
    override fun composeContent(): (@Composable () -> Unit) =
        {
            ReleaseCreateScreen(viewModel)
        }
}
