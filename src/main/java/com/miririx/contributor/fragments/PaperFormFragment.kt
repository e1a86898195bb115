/*
 * Hosts the paper form Compose screen inside a fragment, passing it a PaperFormViewModel and
 * giving the base class its navigation target.
 */
package com.miririx.contributor.fragments

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.core.BaseComposeFragment
import app.core.NavigationTarget
import app.core.PaperFormScreen
import app.core.PaperFormViewModel

class PaperFormFragment : BaseComposeFragment() {
    private val viewModel get() = viewModel() as PaperFormViewModel

    /**
     * The model is scoped to the activity, so it survives this fragment being recreated.
     */
    override fun createViewModel(): PaperFormViewModel =
        ViewModelProvider(requireActivity(), viewModelFactory)[PaperFormViewModel::class.java]

    override fun getNavigationTarget(): NavigationTarget? = viewModel.navigationTarget()

    override fun composeContent(): @Composable () -> Unit = { PaperFormScreen(viewModel) }
}
