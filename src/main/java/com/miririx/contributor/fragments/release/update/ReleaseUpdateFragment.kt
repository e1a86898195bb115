/*
 * Screen for updating an existing release, built on BaseReleaseFragment. newInstance stores a copy
 * of the release in the arguments, and loadInitialState restores the release from saved state or
 * starts a new PropertyRelease. saveRelease passes the release to this fragment's own view model.
 * observeState collects that model's state flow, and handleUiState turns each state into the
 * loading dialog, an error message or showRelease. showRelease hands the result to the
 * activity-scoped ReleaseUpdateViewModel and pops back once the shared view model reports done.
 * Whether the fragment's toolbar is used depends on isCompactLayout.
 */
package com.miririx.contributor.fragments.release.update

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.models.PropertyRelease
import com.miririx.ui.models.Release
import common.BaseReleaseFragment
import common.DeviceUtils
import common.FragmentArgsLazy
import common.LoadingDialog
import common.R
import common.ReleaseBaseViewModel
import common.ReleaseUiState
import common.ReleaseUpdateViewModel
import common.SharedReleaseViewModel
import common.ToolbarConfig
import common.ToolbarScreen
import common.ViewHelper
import common.launchInLifecycle
import o.r6

@Instrumented
open class ReleaseUpdateFragment : BaseReleaseFragment<Release, ReleaseBaseViewModel>() {

    companion object {
        /**
         * lazy builds the config once, on the first getConfig call, and every instance then shares
         * it.
         */
        private val defaultConfigLazy = lazy { createReleasesEditConfig() }

        private fun createReleasesEditConfig(): ToolbarConfig {
            return ToolbarConfig(ToolbarScreen.RELEASES_EDIT)
        }

        fun getConfig(): ToolbarConfig = defaultConfigLazy.value

        fun newInstance(release: Release?): ReleaseUpdateFragment {
            val args = Bundle()
            val fragment = ReleaseUpdateFragment()

            // A null release puts null under the "release" key.
            args.putParcelable("release", release?.copy())

            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Reads the arguments on first access and throws IllegalStateException if they are null, so
     * the fragment needs arguments set, as newInstance does.
     */
    private val viewModelDelegate = FragmentArgsLazy(SharedReleaseViewModel::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    val sharedViewModel: SharedReleaseViewModel
        get() = viewModelDelegate.value

    /**
     * Uses the activity's store, so this instance is shared with other fragments of the same
     * activity; first access before attach fails in requireActivity.
     */
    private val updateViewModelDelegate = createViewModelLazy(
        viewModelClass = ReleaseUpdateViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    val updateViewModel: ReleaseUpdateViewModel
        get() = updateViewModelDelegate.value

    override val titleRes: Int
        get() = R.string.release_update_title

    /**
     * Scoped to this fragment, so unlike updateViewModel this model is cleared together with the
     * fragment.
     */
    override fun createViewModel(): ReleaseBaseViewModel {
        return ViewModelProvider(
            this,
            viewModelFactory,
        )[ReleaseBaseViewModel::class.java]
    }

    /**
     * True for a tablet in any orientation or a phone in portrait; for example, a phone in
     * landscape gives false. A detached fragment with no context also gives false.
     */
    open fun isCompactLayout(): Boolean {
        val context = this.context ?: return false
        return DeviceUtils.isTablet(context) || (DeviceUtils.isPhone(context) && context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
    }

    override fun configureActionBar(actionBar: r6) {
        actionBar.v(titleRes)
        actionBar.t(true)
    }

    /**
     * Outside the compact layout the base class gets no toolbar, and onViewCreated hides the real
     * one through super.getToolbar.
     */
    override fun getToolbar(): Toolbar? {
        return if (isCompactLayout()) {
            super.getToolbar()
        } else {
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
        if (!isCompactLayout()) {
            val toolbar = super.getToolbar()
            if (toolbar != null) {
                ViewHelper.gone(toolbar)
            }
        }
        // Sections are disabled before the switch is synced from typeItem.
        disableSections()
        refreshSwitchState()
    }

    /**
     * In update mode the documents and other sections can't be opened and are hidden.
     */
    open fun disableSections() {
        binding.documentsButton.isEnabled = false
        binding.otherButton.isEnabled = false

        ViewHelper.hide(binding.llDocuments)
        ViewHelper.hide(binding.llOther)
    }

    override val submitLabelRes: Int
        get() = R.string.release_update_submit_label

    override fun saveRelease(release: Release) {
        getViewModel().setRelease(release)
    }

    fun observeState() {
        // Collection is tied to the view lifecycle, and it starts here once, from onViewCreated.
        launchInLifecycle {
            getViewModel().stateFlow().collect { state -> handleUiState(state) }
        }
    }

    /**
     * Base error handling always runs; only the extra message is skipped when the fragment is
     * invalid.
     */
    override fun showError(throwable: Throwable) {
        super.showError(throwable)
        if (isFragmentInvalid()) {
            return
        }
        showMessage(
            getString(R.string.release_update_failed),
            1
        )
    }

    fun handleUiState(uiState: ReleaseUiState) {
        when (uiState) {
            ReleaseUiState.Idle -> {
                // Idle means nothing has been requested yet, so nothing is shown.
            }
            ReleaseUiState.Loading -> {
                showLoading(true)
            }
            is ReleaseUiState.Success<*> -> {
                showLoading(false)
                // Success data is cast to Release, so any other payload type throws
                // ClassCastException.
                showRelease(uiState.data as Release)
            }
            is ReleaseUiState.Error -> {
                showLoading(false)
                // The contents of the error state are not passed on; a new Throwable leads to the
                // generic failure message.
                showError(Throwable())
            }
            else -> {}
        }
    }

    override fun showRelease(data: Release) {
        if (isFragmentInvalid()) {
            return
        }
        // Stored in the activity-scoped model so other screens of the activity can read the
        // result.
        updateViewModel.setRelease(data)
        if (sharedViewModel.isDone()) {
            popBackStack()
        }

    }

    override val toolbarConfig: ToolbarConfig
        get() = getConfig()

    /**
     * progressDialog is nullable; without one, both branches do nothing.
     */
    override fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            progressDialog?.show()
        } else {
            progressDialog?.dismiss()
        }
    }

    override fun createProgressDialog(indeterminate: Boolean): LoadingDialog {
        // The indeterminate argument is ignored and true is always passed.
        return super.createProgressDialog(true)
            .also { corDialog -> corDialog.setMessage(requireContext().getString(R.string.release_update_update_release)) }
    }

    override fun loadInitialState(savedInstanceState: Bundle?) {
        // Uses the typed getParcelable on API 33 and later and the deprecated form below it;
        // missing saved state or a missing key gives a fresh PropertyRelease.
        val rls = (if (savedInstanceState == null) {
            null
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                savedInstanceState.getParcelable(
                    "fragment_release_release",
                    Release::class.java
                )
            else
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelable<Release>("fragment_release_release")
        }) ?: PropertyRelease()
        applyRelease(rls)
        // The type is reapplied after the release so that it matches the release just loaded.
        applyType(typeItem.type)
    }

    override fun reloadRelease() {
        // Reloads from the shared view model, not from the fragment arguments.
        applyRelease(sharedViewModel.release)
        applyType(typeItem.type)
    }

    override fun refreshSwitchState() {
        super.refreshSwitchState()
        // Runs after the base refresh so that the switch ends up matching typeItem.isVisible.
        binding.releaseSwitch.isChecked = typeItem.isVisible
    }

    override fun bindClickListeners() {
        super.bindClickListeners()
        // setOnClickListener replaces any listener already set on these two views.
        binding.releaseSwitch.setOnClickListener(createToggleListener())
        binding.submitButton.setOnClickListener(createSubmitListener())
    }

    open fun createToggleListener(): View.OnClickListener {
        return View.OnClickListener { view -> onSwitchToggled(view) }
    }

    open fun createSubmitListener(): View.OnClickListener {
        return View.OnClickListener { view -> onOpenReleaseClick(view) }
    }

    private fun onSwitchToggled(view: View) {
        // The switch toggles itself on click, and isVisible is read back from the switch afterwards
        // so the two always agree.
        typeItem.isVisible = binding.releaseSwitch.isChecked
    }

    private fun onOpenReleaseClick(view: View) {
        if (isFragmentInvalid()) {
            return
        }
        // Navigates to the route built from typeItem's id, only while the fragment is valid.
        navigate(
            ReleaseUpdateRoutes.releaseRoute(typeItem.id ?: "")
        )
    }

}
