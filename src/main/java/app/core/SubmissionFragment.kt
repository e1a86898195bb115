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
    private val uploadViewModel by activityViewModels<UploadViewModel>()
    val detailsViewModel by activityViewModels<DetailsViewModel>()
    private val backPressHandler = BackPressHandler(this, null)
    /**
     * This getter builds a new callback object on every read, so only the instance passed to
     * register is the one that is registered.
     */
    val backPressCallback: BackPressHandler.Callback
        get() = object : BackPressHandler.Callback {
            override fun onBack() {
                getSubmissionModel().onBack()
            }
        }
    override fun getComposeContent(): (@Composable () -> Unit)? {
        return {
            ShowCancellationDialog(
                viewModel = getSubmissionModel(),
                onConfirmed = { uploadViewModel.emitClear() }
            )
        }
    }
    override fun createViewModel() : SubmissionViewModel {
        // The model is scoped to the activity, so its state outlives this fragment's view and is
        // shared with anyone else asking the same provider.
        return ViewModelProvider(requireActivity(), viewModelFactory).get(
            SubmissionViewModel::class.java
        )
    }
    override fun startActionMode2(callback: ActionMode.Callback): ActionMode?  {
        return requireView().startActionMode(callback)
    }
    override fun getSelection(): NavigationTarget {
        val model = getSubmissionModel()
        return model.selection()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.backPressHandler.register(this.backPressCallback)
        // The double-bang throws a NullPointerException if the submission type LiveData ever holds
        // or emits null, so it must carry a value before the view is created.
        this.uploadViewModel.getSubmissionType().observe(getViewLifecycleOwner()) { mediaType: MediaTypeEnum? ->
            getSubmissionModel().setMediaType(mediaType!!)
        }
        LiveDataHelper.observeWithObserver(
            this.uploadViewModel.getRefreshSignal(),
            getViewLifecycleOwner()
        ) {
            getSubmissionModel().reload()
        }
        // The collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and restarted by the next onViewCreated.
        getViewLifecycleOwner().lifecycleScope.launch {
            getSubmissionModel().progressFlow().collect(object : FlowCollector<Int> {
                override suspend fun emit(value: Int) {
                    backPressHandler.setProgress(value)
                }
            })
        }
        getViewLifecycleOwner().lifecycleScope.launch {
            getSubmissionModel().stateFlow().collect(object : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    if (value) backPressHandler.show() else backPressHandler.hide()
                }
            })
        }
        LiveDataHelper.observeWithObserver(
            this.detailsViewModel.getDetailsList(),
            getViewLifecycleOwner()
        ) {
            getSubmissionModel().setItems(it)
        }
        LiveDataHelper.observeWithObserver(
            this.detailsViewModel.getDetailsClearSignal(),
            getViewLifecycleOwner()
        ) {
            // The items are applied before the clear is emitted so that observers of the clear see
            // the updated list.
            getSubmissionModel().applyItems(it)
            uploadViewModel.emitClear()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // The handler is hidden again here because it is a fragment field and outlives the view.
        this.backPressHandler.hide()
    }
    override fun onPrimaryClick() {
        getSubmissionModel().primaryAction()
    }
    override fun onSecondaryClick() {
        getSubmissionModel().secondaryAction()
    }
    override fun resetSubmission() {
        getSubmissionModel().reset()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The field is read once into a local so the null check and the call use the same
        // reference.
        val currentBinding = this.binding
        currentBinding?.clear()
    }
}
