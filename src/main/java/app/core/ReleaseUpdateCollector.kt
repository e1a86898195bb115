/*
 * Passes each emitted release to ReleaseListViewModel.updateRelease, which replaces the matching
 * list entry.
 */
package app.core

import com.miririx.ui.models.Release
import kotlinx.coroutines.flow.FlowCollector

class ReleaseUpdateCollector(private val viewModel: ReleaseListViewModel) : FlowCollector<Release> {

    override suspend fun emit(value: Release) {
        viewModel.updateRelease(value)
    }

}
