/*
 * Hosts the update release screen for one Release. newInstance stores the release in the arguments
 * under "release". createViewModel copies those arguments into ReleasesModule.arguments before
 * asking the provider for the view model, so whatever builds the view model can read them. The
 * edit view model then supplies both the navigation target and the composable.
 */
package com.miririx.contributor.fragments.release

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.core.BaseComposeFragment
import app.core.BaseEditViewModel
import app.core.NavigationTarget
import app.core.ReleasesModule
import app.core.UpdateReleaseScreen
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.models.Release

@Instrumented
class ReleaseUpdateFragment : BaseComposeFragment() {
    private val viewModel get() = viewModel() as BaseEditViewModel
    override fun createViewModel(): BaseEditViewModel {
        // Must run before get(); requireArguments throws IllegalStateException if the fragment was
        // created without arguments, for example not through newInstance.
        ReleasesModule.arguments = requireArguments()
        return ViewModelProvider(this, viewModelFactory).get(BaseEditViewModel::class.java)
    }

    override fun getNavigationTarget(): NavigationTarget? =
        viewModel.pageInfo

    override fun composeContent(): (@Composable () -> Unit) =
        {
            UpdateReleaseScreen(viewModel)
        }

    companion object {
        fun newInstance(release: Release): ReleaseUpdateFragment {
            val fragment = ReleaseUpdateFragment()
            val args = Bundle()
            // The key must match the one the arguments are read by.
            args.putParcelable("release", release)
            fragment.arguments = args
            return fragment
        }
    }
}
