/*
 * Forwards each successful creation state's release to ReleaseListViewModel.addRelease, which puts
 * it at the top of the list.
 */
package app.core

import com.miririx.contributor.models.CreateReleaseState
import kotlinx.coroutines.flow.FlowCollector

class CreateSuccessCollector(private val viewModel: ReleaseListViewModel) : FlowCollector<CreateReleaseState.Success> {

    override suspend fun emit(value: CreateReleaseState.Success) {
        viewModel.addRelease(value.release)
    }

}
