/*
 * Shows the create release screen as a dialog. The view model is scoped to this dialog, so each
 * instance starts with its own create state. The composable and the page info both read the base
 * class's viewModel property, which createViewModel supplies.
 */
package com.miririx.contributor.fragments.release

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.core.BaseComposeDialogFragment
import app.core.CreateReleaseDialogScreen
import app.core.CreateReleaseViewModel
import app.core.NavigationTarget
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ReleaseCreateDialogFragment : BaseComposeDialogFragment<CreateReleaseViewModel>() {
    override val composeContent: (@Composable () -> Unit)
        get() = {
            CreateReleaseDialogScreen(viewModel)
        }

    override fun createViewModel(): CreateReleaseViewModel {
        return ViewModelProvider(this, viewModelFactory).get(CreateReleaseViewModel::class.java)
    }

    override val pageInfo: NavigationTarget?
        get() = viewModel.pageInfo
}
