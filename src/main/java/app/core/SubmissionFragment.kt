/*
 * Hosts a Compose upload screen and relays events between the activity-scoped SubmissionViewModel
 * and DetailsViewModel and the screen's UploadViewModel2. onViewCreated subscribes, on the view
 * lifecycle, to media-type changes, refresh signals, selection flows, upload blocking and details
 * lists, forwarding each to the screen model or to BackPressHandler. The selection count and
 * presence drive the handler's progress and visibility, while its back callback and
 * resetSubmission clear the selection. Primary and secondary clicks map to submitting and to
 * deleting the selected items.
 */
package app.core

import android.os.Bundle
import android.view.ActionMode
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.MediaTypeEnum
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@Instrumented
class SubmissionFragment : BaseComposeFragment(), BackPressHandler.SubmissionHost, SubmissionClickListener {
    var binding: SubmissionBinding? = null
    private val uploadViewModel by activityViewModels<SubmissionViewModel>()
    val detailsViewModel by activityViewModels<DetailsViewModel>()
    private val backPressHandler = BackPressHandler(this, null)
    val backPressCallback: BackPressHandler.Callback
        get() = object : BackPressHandler.Callback {
            override fun onBack() {
                getSubmissionModel().onClearSelection()
            }
        }
    /**
     * The cast throws ClassCastException if the base class's view model is not an
     * UploadViewModel2.
     */
    private fun getSubmissionModel() = viewModel() as UploadViewModel2
    override fun composeContent(): @Composable () -> Unit {
        return {
            AddMediaLauncherComponent(getSubmissionModel())
            SubmissionUploadScreenContent(getSubmissionModel())
            ShowCancellationDialog(
                viewModel = getSubmissionModel(),
                onConfirmed = { uploadViewModel.emitClear() }
            )
        }
    }
    override fun createViewModel() : UploadViewModel2 {
        // Scoped to the activity, so the model outlives this fragment's view and is shared with
        // any other caller using the same activity and factory.
        return ViewModelProvider(requireActivity(), viewModelFactory).get(
            UploadViewModel2::class.java
        )
    }
    override fun startActionMode2(callback: ActionMode.Callback): ActionMode?  {
        return requireView().startActionMode(callback)
    }
    override fun getSelection(): NavigationTarget {
        val model = getSubmissionModel()
        return model.mainNavigation
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.backPressHandler.register(this.backPressCallback)
        // The non-null assertion throws if the LiveData ever emits null.
        this.uploadViewModel.getSubmissionType().observe(getViewLifecycleOwner()) { mediaType: MediaTypeEnum? ->
            getSubmissionModel().onMediaTypeChanged(mediaType!!)
        }
        // LiveData replays its latest value to a new observer, so the current value is captured
        // first and skipped by identity. For example, if the signal holds E1, the replayed E1 is
        // ignored and a later E2 calls onUploadClick.
        val seenAdd = this.uploadViewModel.getRefreshSignal().value
        this.uploadViewModel.getRefreshSignal().observe(
            getViewLifecycleOwner()
        ) { event ->
            if (event !== seenAdd) getSubmissionModel().onUploadClick()
        }
        // Collection is cancelled when the view lifecycle is destroyed and restarts with the next
        // onViewCreated.
        getViewLifecycleOwner().lifecycleScope.launch {
            getSubmissionModel().getSelectedCountFlow().collect(object : FlowCollector<Int> {
                override suspend fun emit(value: Int) {
                    backPressHandler.setProgress(value)
                }
            })
        }
        getViewLifecycleOwner().lifecycleScope.launch {
            getSubmissionModel().getHasSelectionFlow().collect(object : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    if (value) backPressHandler.show() else backPressHandler.hide()
                }
            })
        }
        // While a missing tax form blocks uploads, + asks for the form as the release list does.
        getViewLifecycleOwner().lifecycleScope.launch {
            // Each true emission builds and shows a fresh dialog, and false does nothing;
            // dismissing it, whether by button, cancel or outside touch, calls
            // dismissUploadBlocked.
            getSubmissionModel().getUploadBlockedFlow().collect { blocked ->
                if (blocked) AcquisitionDialog.Builder(requireContext())
                    .setTitle(R.string.tax_form_dialog_title)
                    .setMessage(R.string.tax_form_dialog_description)
                    .setPositiveText(R.string.tax_form_dialog_action)
                    .setNegativeText(R.string.common_cancel)
                    .setCancelable(true)
                    .setOnPositiveClick { _, _ -> getSubmissionModel().openTaxCenter() }
                    .build().apply { setOnDismissListener { getSubmissionModel().dismissUploadBlocked() } }.show()
            }
        }
        LiveDataExtensions.observeWithObserver(
            this.detailsViewModel.getDetailsList(),
            getViewLifecycleOwner()
        ) {
            getSubmissionModel().setItems(it)
        }
        LiveDataExtensions.observeWithObserver(
            this.detailsViewModel.getDetailsClearSignal(),
            getViewLifecycleOwner()
        ) {
            // Items are applied before the clear is emitted, so the clear follows the updated
            // list.
            getSubmissionModel().applyItems(it)
            uploadViewModel.emitClear()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Hides the back-press UI when the fragment itself is destroyed, not just its view.
        this.backPressHandler.hide()
    }
    override fun onPrimaryClick() {
        getSubmissionModel().onSubmitClick()
    }
    override fun onSecondaryClick() {
        getSubmissionModel().onDeleteSelected()
    }
    override fun resetSubmission() {
        getSubmissionModel().onClearSelection()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        val currentBinding = this.binding
        // A null binding makes this a no-op.
        currentBinding?.clear()
    }
}
