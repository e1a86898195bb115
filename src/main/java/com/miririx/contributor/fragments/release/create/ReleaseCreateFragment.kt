/*
 * Runs a form for creating a release: it takes a release type, a name and a picked .jpg file,
 * validates them, and asks the view model to create the release. A file picker controller is
 * started and stopped with the fragment. It hands picked URIs to the view model, whose
 * saveFileState then drives a loading indicator, an error dialog, or onFileSelected. Submitting
 * either stores and shows errors and scrolls to the first one, or creates the release. Success
 * updates an activity-scoped shared view model, tracks an analytics event and leaves the screen.
 * The errors, the picked path and the error dialog's state survive instance-state saving.
 */
package com.miririx.contributor.fragments.release.create

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.miririx.common.exceptions.NoInternetConnectionException
import com.miririx.contributor.analytics.ContributorAnalyticsManager
import com.miririx.ui.models.Release
import com.miririx.ui.models.ReleaseAssetDetails
import com.miririx.ui.models.ReleaseAssets
import com.miririx.ui.mvvm.ViewState

import java.io.File
import java.util.EnumMap

import kotlinx.coroutines.flow.FlowCollector

import shared.ActionBarController
import shared.AnalyticsEvent
import shared.BundleUtils
import shared.CommonStrings
import shared.Dimens
import shared.FilePickerController
import shared.Ids
import shared.KeyboardUtils
import shared.LegacyReleaseCreateFragment
import shared.Menus
import shared.ObserveHelper
import shared.ReleaseCreateViewModel
import shared.ReleaseField
import shared.ScreenInfo
import shared.ScreenName
import shared.SharedReleaseViewModel
import shared.SpinnerErrors
import shared.StateObserver
import shared.Strings
import shared.StyledDialog
import shared.TopFragmentResolver
import shared.ViewUtils

open class ReleaseCreateFragment : LegacyReleaseCreateFragment<String, ReleaseCreateViewModel>() {
    /**
     * Latest validation result keyed by field. It is replaced as a whole by each validation and by
     * restoreState, never edited in place.
     */
    private var errors: Map<ReleaseField, String> = EnumMap(ReleaseField::class.java)
    /**
     * Full path of the picked file, sent to createRelease and checked by validateRelease; only its
     * last path segment goes into the release asset and the label.
     */
    private var releaseFileName: String? = null
    /**
     * Its overlay holds screenshotDrawable, which fadeOutScreenshot removes when the fade ends.
     */
    var contentGroup: ViewGroup? = null
        private set
    var screenshotDrawable: Drawable? = null
        private set
    open var controller: FilePickerController? = null
    private val animationDuration = 200L
    /**
     * Starting dim level: 255 * 0.7 = 178.5, truncated to alpha 178 in fadeOutScreenshot.
     */
    private val dimAlpha = 0.7f
    /**
     * Used only by setupController to choose the fragment that hosts the file picker.
     */
    open val topFragmentResolver: TopFragmentResolver = TopFragmentResolver()

    /**
     * Scoped to the host activity, so releaseCreated is seen by other users of the same activity's
     * view model.
     */
    val sharedViewModel: SharedReleaseViewModel by activityViewModels()

    override fun createViewModel(): ReleaseCreateViewModel =
        ViewModelProvider(this, viewModelFactory).get(ReleaseCreateViewModel::class.java)

    override val titleRes: Int
        get() = Strings.release_create_title

    override val submitLabelRes: Int
        get() = Strings.release_create_submit_label

    /**
     * Null in dialog mode; setupToolbar reads super.toolbar directly, so the dialog's toolbar is
     * still configured there.
     */
    override val toolbar: Toolbar?
        get() = if (isShownAsDialog()) {
            null
        } else {
            super.toolbar
        }

    override fun getScreenInfo(): ScreenInfo = screenInfo

    override fun setupActionBar(actionBar: ActionBarController) {
        actionBar.setTitle(Strings.release_create_title)
        // No up arrow in dialog mode; there the close menu item handled by createMenuListener
        // closes the form.
        actionBar.setDisplayHomeAsUpEnabled(!isShownAsDialog())
    }

    override fun onSubmit(release: Release?) {
        if (isInactive()) {
            return
        }

        // Stored before branching so that onSaveInstanceState saves the result of the latest
        // attempt, valid or not.
        errors = validateRelease(release)
        if (errors.isEmpty()) {
            if (KeyboardUtils.isKeyboardShown(D())) {
                KeyboardUtils.hideKeyboard(D(), binding.etName)
            }
            viewModel.createRelease(release, releaseFileName)
        } else {
            // Fields without an entry get null from the map lookup, which clears any error they
            // showed before.
            showErrors(errors)
            scrollToFirstError(errors)
        }
    }

    open fun showFileName(fileName: String) {
        val fileNameView = binding.tvReleaseUpload
        fileNameView.text = fileName
        fileNameView.error = null
    }

    open fun setReleaseFilename(fileName: String) {
        // Reuses the existing assets and original details when present and mutates them in place;
        // format is always set to "jpg", matching the .jpg-only check in validateRelease.
        val assets = release.assets ?: ReleaseAssets()
        val asset = (assets.original ?: ReleaseAssetDetails()).apply {
            filename = fileName
            format = "jpg"
        }
        assets.original = asset
        release.assets = assets
    }

    open fun showErrors(errors: Map<ReleaseField, String>) {
        SpinnerErrors.setError(binding.spReleaseType, errors[ReleaseField.RELEASE_TYPE])
        binding.etName.error = errors[ReleaseField.NAME]
        binding.tvReleaseUpload.error = errors[ReleaseField.UPLOAD]
    }

    open fun scrollToFirstError(errors: Map<ReleaseField, String>) {
        if (errors.isEmpty()) {
            return
        }
        val position = getFirstErrorPosition(errors)
        binding.scrollView.smoothScrollTo(0, position)
    }

    // Scroll target of the first field with an error, checked in form order
    open fun getFirstErrorPosition(errors: Map<ReleaseField, String>): Int {
        // Fallback value, returned unchanged when none of the listed fields has an error; with
        // errors for NAME and UPLOAD, the name field wins because it is checked first.
        var position = binding.scrollView.verticalScrollbarPosition
        if (errors.containsKey(ReleaseField.RELEASE_TYPE)) {
            position = ViewUtils.getVerticalPosition(binding.spReleaseType)
        } else if (errors.containsKey(ReleaseField.NAME)) {
            position = ViewUtils.getVerticalPosition(binding.etName)
        } else if (errors.containsKey(ReleaseField.AGE)) {
            position = ViewUtils.getVerticalPosition(binding.spAge)
        } else if (errors.containsKey(ReleaseField.ETHNICITY)) {
            position = ViewUtils.getVerticalPosition(binding.spEthnicity)
        } else if (errors.containsKey(ReleaseField.GENDER)) {
            position = ViewUtils.getVerticalPosition(binding.spGender)
        } else if (errors.containsKey(ReleaseField.UPLOAD)) {
            position = ViewUtils.getVerticalPosition(binding.tvReleaseUpload)
        }
        return position
    }

    open fun setupToolbar() {
        val toolbar = super.toolbar ?: return

        toolbar.setTitle(Strings.release_create_title)

        toolbar.inflateMenu(Menus.fragment_create_release)

        toolbar.setOnMenuItemClickListener(createMenuListener())

        // Only the right padding changes, taken from a dimension resource; the other three sides
        // keep their current values.
        toolbar.setPadding(
            toolbar.paddingLeft,
            toolbar.paddingTop,
            resources.getDimensionPixelSize(Dimens.toolbar_with_buttons_padding_right),
            toolbar.paddingBottom
        )
    }

    override fun p1() {
        super.p1()
        viewModel.refreshState()
    }

    override fun b1() {
        super.b1()
        controller?.start()
    }

    override fun k1() {
        // Stops the controller before the base call, the reverse of the start order used above.
        controller?.stop()
        super.k1()
    }

    open fun onFileSelected(fileName: String) {
        // The whole path is kept for upload; the File is built only to extract the bare name for
        // the asset and label.
        releaseFileName = fileName

        val file = File(fileName)
        val name = file.name
        setReleaseFilename(name)

        showFileName(file.name)

        // this will check off the file upload requirement
        errors = validateRelease(release)
    }

    override fun observeViewState() {
        super.observeViewState()
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        ObserveHelper.observe(
            viewModel.saveFileState,
            viewLifecycleOwner,
            StateObserver(::processSaveFileState)
        )
    }

    /**
     * Success data is cast straight to String; any other payload type throws a ClassCastException.
     * The Error branch shows nothing when errorDialog is null.
     */
    fun processSaveFileState(state: ViewState) {
        when (state) {
            is ViewState.Error -> {
                controller?.hideLoading()
                errorDialog?.show()
            }
            is ViewState.Loading -> {
                controller?.showLoading()
            }
            is ViewState.Success -> {
                controller?.hideLoading()
                onFileSelected(state.data as String)
            }
            else -> {
                // do nothing
            }
        }
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)

        // The base handler always runs; only the dialog and message handling below is skipped when
        // inactive.
        if (isInactive()) {
            return
        }

        // dismiss the progress dialog
        progressDialog?.dismiss()

        if (throwable is NoInternetConnectionException) {
            showMessage(getString(CommonStrings.common_disconnected_message), Toast.LENGTH_LONG)
        } else {
            showMessage(getString(Strings.release_create_failed), Toast.LENGTH_LONG)
        }
    }

    /**
     * Only shows the dialog; dismissal happens in onError and onReleaseCreated.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            progressDialog?.show()
        }
    }

    /**
     * Example: type chosen, name "   ", file "/dir/Photo.JPG" gives only a NAME error, because the
     * trimmed length is 0 and the lowercased path ends with ".jpg".
     */
    open fun validateRelease(release: Release?): Map<ReleaseField, String> {
        val errors = EnumMap<ReleaseField, String>(ReleaseField::class.java)

        // Checks the type selected in the form, not a field of the release argument.
        if (selectedReleaseType == null) {
            errors.put(ReleaseField.RELEASE_TYPE, getString(Strings.release_create_no_type))
        }

        if (TextUtils.isEmpty(release?.name)
            || TextUtils.getTrimmedLength(release?.name) == 0
        ) {
            errors.put(ReleaseField.NAME, getString(Strings.release_create_no_name))
        }

        // only a .jpg file counts as an uploaded release file
        if (releaseFileName.isNullOrEmpty() || !releaseFileName!!.lowercase().endsWith(".jpg")) {
            errors[ReleaseField.UPLOAD] = getString(Strings.release_create_no_upload_file)
        }

        return errors
    }

    open fun createErrorDialog(): StyledDialog? {
        return context?.let {
            StyledDialog.Builder(it)
                .title(Strings.common_error)
                .content(CommonStrings.common_image_acquisition_failed)
                .positiveText(android.R.string.ok)
                .cancelable(true)
                .build()
        }
    }

    /**
     * Built on first access; if there is no context at that moment, it stays null for this
     * fragment's lifetime.
     */
    open val errorDialog: StyledDialog? by lazy {
        createErrorDialog()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        fadeOutScreenshot()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle("image_acquisition_failed_dialog", errorDialog?.onSaveInstanceState())
        // Copied into a HashMap because restoreState reads it back with a HashMap cast.
        outState.putSerializable("fragment_release_new_errors", HashMap(errors))
        outState.putString("fragment_release_release_filename", releaseFileName)
    }

    open fun createMenuListener(): Toolbar.OnMenuItemClickListener {
        return Toolbar.OnMenuItemClickListener { item ->
            if (item.itemId == Ids.action_close) {
                w2()
                true
            } else {
                false
            }
        }
    }

    open fun createCancelListener(): DialogInterface.OnCancelListener {
        // Cancelling the progress dialog cancels the view model's pending work.
        return DialogInterface.OnCancelListener {
            viewModel.cancel()
        }
    }

    fun createPickerCallback(): FilePickerController.Callback {
        // The first callback argument is ignored; results come back later through saveFileState.
        return FilePickerController.Callback { _, uris ->
            viewModel.onFilesPicked(uris)
        }
    }

    open fun fadeOutScreenshot() {
        // Fades from 178 to 0 over 200 ms, and the drawable leaves the overlay only once the
        // animation ends.
        val animator = createFadeAnimator((255 * dimAlpha).toInt(), 0)

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                screenshotDrawable?.let { drawable ->
                    contentGroup?.let {
                        it.overlay?.remove(drawable)
                    }
                }
            }
        })

        animator.start()
    }

    open fun createFadeAnimator(start: Int, end: Int): ObjectAnimator {
        // "alpha" resolves to Drawable.setAlpha(int), so an int holder is required.
        val hold = PropertyValuesHolder.ofInt("alpha", start, end)
        val animator = ObjectAnimator.ofPropertyValuesHolder(screenshotDrawable, hold)
        animator.target = screenshotDrawable
        animator.duration = animationDuration

        return animator
    }

    /**
     * A nested, non-inner class that keeps the fragment as an explicit reference. Progress is
     * forwarded only while the progress dialog is showing and is otherwise dropped.
     */
    private class ProgressCollector(private val holder: ReleaseCreateFragment) :
        FlowCollector<Float> {
        override suspend fun emit(value: Float) {
            if (holder.progressDialog?.isShowing == true) {
                holder.updateProgress(value)
            }
        }
    }

    open fun observeFileSelection() {
        // Collection runs in the view lifecycle's scope, so it ends with the view rather than with
        // the fragment.
        val scope = viewLifecycleOwner

        scope.lifecycleScope.b {
            viewModel.uploadProgress.collect(ProgressCollector(this@ReleaseCreateFragment))
        }
    }

    override fun createProgressDialog(indeterminate: Boolean): StyledDialog {
        return super.createProgressDialog(indeterminate).apply {
            setContent(getString(Strings.release_create_create_release))
            // Ties dialog cancellation to viewModel.cancel through createCancelListener.
            setOnCancelListener(createCancelListener())
        }
    }

    override fun bindListeners() {
        super.bindListeners()

        binding.tvReleaseUpload.setOnClickListener {
            controller?.pickFile()
        }

        observeFileSelection()
    }

    override fun onReleaseCreated(releaseID: String) {
        // dismiss the progress dialog
        progressDialog?.dismiss()

        // set the release id from the API response
        release.id = releaseID

        // The id is set first, so the analytics event and the shared view model below both receive
        // the release with its id.
        Toast.makeText(D(), Strings.release_create_succeeded, Toast.LENGTH_LONG).show()

        // send events
        (analyticsManager as ContributorAnalyticsManager).trackEvent(
            AnalyticsEvent.EVENT_ACTION_RELEASE_CREATED,
            release,
            screenInfo
        )

        sharedViewModel.releaseCreated(release)

        // pop the release submission off of the stack
        if (isShownAsDialog()) {
            v2()
        } else {
            navigateBack()
        }
    }

    open fun setupController(savedInstanceState: Bundle?) {
        // An already set or injected controller is kept; a new one is built only when none exists.
        if (controller == null) {
            val fragment: Fragment = topFragmentResolver.getTopFragment(this)
            controller = FilePickerController(fragment)
        }
    }

    override fun U0(savedInstanceState: Bundle?) {
        setupController(savedInstanceState)
        controller?.register(this, 1)
        controller?.setCallback(createPickerCallback())
        super.U0(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setUpView(binding.llAction)
        ViewUtils.setUpView(binding.tvNotice)
        // The toolbar property is null in dialog mode, so this is the only place the dialog's
        // toolbar gets its title, menu and padding.
        if (isShownAsDialog()) {
            setupToolbar()
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        // Without a saved bundle the fields keep their defaults; the base restore still runs
        // first.
        if (savedInstanceState == null) return

        // API 33 and later use the typed overload, older versions the deprecated one. A missing or
        // mistyped value becomes null and falls back to an empty EnumMap.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val errors: HashMap<ReleaseField, String>? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getSerializable(
                    "fragment_release_new_errors",
                    java.util.HashMap::class.java
                ) as? java.util.HashMap<ReleaseField, String>
            } else {
                savedInstanceState.getSerializable(
                    "fragment_release_new_errors"
                ) as? java.util.HashMap<ReleaseField, String>
            }
        this.errors = errors ?: EnumMap(ReleaseField::class.java)

        releaseFileName = savedInstanceState.getString("fragment_release_release_filename")
        val dialogBundle = BundleUtils.getBundle(savedInstanceState, "image_acquisition_failed_dialog")
        // Reading errorDialog here forces its lazy creation before its state is restored.
        errorDialog?.onRestoreInstanceState(dialogBundle)
    }

    companion object {
        /**
         * Created once and shared by every instance through getScreenInfo and the analytics call.
         */
        val screenInfo: ScreenInfo by lazy {
            ScreenInfo(ScreenName.RELEASES_CREATE)
        }
    }
}
