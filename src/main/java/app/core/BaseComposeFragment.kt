package app.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

abstract class BaseComposeFragment : Fragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var analyticsManager: AnalyticsManager

    private val viewModelLazy = lazy { createViewModel() }

    protected abstract fun createViewModel(): ViewModel

    abstract fun composeContent(): @Composable () -> Unit

    open fun getNavigationTarget(): NavigationTarget? = null

    fun viewModel(): ViewModel = viewModelLazy.value

    fun viewModelFactory(): ViewModelProvider.Factory = viewModelFactory

    override fun onAttach(context: Context) {
        FragmentHooks.onAttach(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent(composeContent()) }

    override fun onResume() {
        super.onResume()
        getNavigationTarget()?.let { analyticsManager.trackScreen(it) }
    }
}
