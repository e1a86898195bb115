/*
 * Compose screen for editing metadata, with its state kept in a BaseMetadataViewModel created
 * through viewModelFactory. Activity-scoped view models for keyword results, selected releases and
 * submissions are observed, and each value is passed into that view model. The screen's navigation
 * target comes from the view model as well.
 */
package com.miririx.contributor.fragments.metadata

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.BaseComposeFragment
import app.core.BaseMetadataViewModel
import app.core.AcquisitionViewModel as KeywordViewModel
import app.core.LiveDataExtensions
import app.core.MetadataSubmitter
import app.core.NavigationTarget
import app.core.SelectionViewModel
import app.core.showMetadataScreen

@Instrumented
class MetadataFragment : BaseComposeFragment() {

    override fun getNavigationTarget(): NavigationTarget? {
        return viewModel.navigationTarget()
    }

    override fun createViewModel(): BaseMetadataViewModel {
        return ViewModelProvider(this, viewModelFactory)[BaseMetadataViewModel::class.java]
    }

    // View models shared with the host activity
    private val listViewModel: SelectionViewModel by activityViewModels()

    /**
     * Casts the base class's view model, which holds only because createViewModel returns a
     * BaseMetadataViewModel.
     */
    private val viewModel get() = viewModel() as BaseMetadataViewModel

    private val keywordViewModel: KeywordViewModel by activityViewModels()

    private val submitter: MetadataSubmitter by activityViewModels()

    override fun composeContent(): @Composable () -> Unit {
        return { showMetadataScreen(viewModel) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are tied to viewLifecycleOwner, so they stop with the view and are added again
        // when the view is recreated.
        super.onViewCreated(view, savedInstanceState)
        // Forward results from the shared view models to this screen's view model
        LiveDataExtensions.observeWithObserver(keywordViewModel.results, viewLifecycleOwner) {
            viewModel.addKeywordResult(it)
        }

        LiveDataExtensions.observeWithObserver(listViewModel.selectedReleases, viewLifecycleOwner) {
            viewModel.applyListResult(it)
        }

        // A submitted upload is done here: the screen closes back to the list.
        LiveDataExtensions.observeWithObserver(submitter.getSubmitted(), viewLifecycleOwner) {
            viewModel.navigateBack()
        }
    }
}
