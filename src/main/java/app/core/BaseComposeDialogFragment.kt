/*
 * Injection happens in onAttach through FragmentHooks, before super; the subclass builds the view
 * model on the first read of viewModel, and the view is a new ComposeView showing composeContent.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

/** A dialog fragment whose content is a composable on its own view model. */
abstract class BaseComposeDialogFragment<VM : ViewModel> : DialogFragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built once, on first read; before onAttach, viewModelFactory is not yet set for
     * createViewModel to use.
     */
    val viewModel: VM by lazy { createViewModel() }

    protected abstract fun createViewModel(): VM

    abstract val composeContent: (@Composable () -> Unit)

    abstract val pageInfo: NavigationTarget?

    override fun onAttach(context: Context) {
        FragmentHooks.onAttach(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent(composeContent) }
}
