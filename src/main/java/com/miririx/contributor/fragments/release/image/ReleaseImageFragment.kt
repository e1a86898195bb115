/*
 * Shows a release image at original size; the URL is built from the navigation argument data. Four
 * state views (loading, image, error, disconnected) are switched by hiding all and then showing
 * one, driven by the image loader's callback. On failure, showConnectionState chooses between the
 * error and disconnected layouts, and tapping either layout retries the load while connected.
 * onStart sizes the dialog window to 70 percent of the activity content.
 */
package com.miririx.contributor.fragments.release.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.core.ActionBar
import app.core.AppForegroundChecker
import kotlin.math.roundToInt
import app.core.ImageLoaderHelper
import app.core.ImageLoaderParam
import com.miririx.ui.enums.ImageSizeTypeEnum as ImageSize
import app.core.ImageTransformation
import app.core.MvvmFragment
import app.core.NavigationTarget
import app.core.ReleaseImageArgs
import app.core.ReleaseImageViewModel
import app.core.StringResources
import app.core.ViewClickBinder
import app.core.ViewVisibility
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.publicv2.models.ReleaseImageInfo
import com.miririx.contributor.R
import com.miririx.contributor.databinding.FragmentReleaseImageBinding
import com.miririx.contributor.http.UrlBuilder

@Instrumented
open class ReleaseImageFragment : MvvmFragment() {
    /**
     * Assigned in onCreateView; the state and listener methods all reach views through it.
     */
    open lateinit var binding: FragmentReleaseImageBinding

    // Navigation arguments of this screen
    val args by navArgs<ReleaseImageArgs>()
    override fun renderData(data: Any?) {
        // Expects a String; any other value throws ClassCastException.
        loadImage(data as String)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReleaseImageBinding.inflate(inflater, container, false)
        setMenuProvider(R.menu.empty)
        return binding.root
    }

    private fun onActionButtonClick(view: View) {
        // Retries only when connected; when offline, a tap leaves the current state as it is. The
        // retry reloads args.data, not the last value passed to renderData.
        if (AppForegroundChecker.isConnected(context)) {
            loadImage(this.args.data)
        }
    }

    open fun createActionClickListener(): View.OnClickListener {
        // Each call creates a new listener, so the error and disconnected views each get their
        // own.
        return View.OnClickListener { view: View ->
            onActionButtonClick(
                view
            )
        }
    }

    override fun onAttach(context: android.content.Context) {
        app.core.FragmentHooks.onAttach(this)
        super.onAttach(context)
    }

    override fun createViewModel(): ReleaseImageViewModel {
        return ViewModelProvider(this, viewModelFactory).get(ReleaseImageViewModel::class.java)
    }

    open fun createLoadCallback(): ImageTransformation {
        // Each callback hides every state before showing its own, so only one state view is
        // visible at a time.
        return object : ImageTransformation {
            override fun onSuccess() {
                hideAllStates()
                ViewVisibility.show(binding.ivContainer)
            }

            override fun onLoading() {
                hideAllStates()
                ViewVisibility.show(binding.stateLoading)
            }

            override fun onError() {
                // Failure handling is delegated so that the connection check decides which layout
                // appears.
                showConnectionState()
            }
        }
    }

    open fun hideAllStates() {
        // Hides all four state views so that the caller can show exactly one.
        val visibility = ViewVisibility
        // hide all
        visibility.hide(binding.stateLoading)
        visibility.hide(binding.ivContainer)
        visibility.hide(binding.errorView)
        visibility.hide(binding.stateDisconnected)
    }

    open fun setupListeners() {
        // Bind click on action button of error state
        ViewClickBinder.bind(binding.errorView, createActionClickListener())

        // Bind click on disconnect layout
        ViewClickBinder.bind(binding.stateDisconnected, createActionClickListener())
    }

    override val screenInfo: NavigationTarget?
        get() = null

    open fun loadImage(data: String) {
        val imageUrl: String =
            UrlBuilder.buildContributorSchemeReleaseImageUrl(ReleaseImageInfo(data, ImageSize.ORIGINAL))
        val params = ImageLoaderParam.Builder(imageUrl)
            .withPreload(true)
            .withTransformation(createLoadCallback())
            .build()
        ImageLoaderHelper.load(binding.ivContainer, params)
    }

    open fun showConnectionState() {
        // The error layout appears only when connected and the disconnected layout is not already
        // visible; otherwise the disconnected layout is shown. For example, a failure while
        // offline shows the disconnected layout.
        if (AppForegroundChecker.isConnected(context) && binding.stateDisconnected.getVisibility() != View.VISIBLE) {
            hideAllStates()
            // Show error layout
            ViewVisibility.show(binding.errorView)
        } else {
            hideAllStates()
            // show disconnected layout
            ViewVisibility.show(binding.stateDisconnected)
        }
    }

    override fun setBackCallback(actionBar: ActionBar) {
        actionBar.setTitle(getString(R.string.release_image_title))
        actionBar.setDisplayHomeAsUpEnabled(true)
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment starts, so the size is applied again after every restart.
        set70PercentsDialogSize()
    }

    private fun set70PercentsDialogSize() {
        val activity = this.activity ?: return
        val window = activity.window ?: return
        val rootContentView = window.decorView?.findViewById<View>(android.R.id.content)
            ?: return
        // Leaves the size unchanged when this fragment is not a DialogFragment or has no dialog.
        val dialog = (this as? androidx.fragment.app.DialogFragment)?.dialog ?: return
        val container = dialog.window
        // Width and height are rounded to the nearest pixel: a 1080 by 1920 content view gives 756
        // by 1344.
        container!!.setLayout(
            (rootContentView.width * 0.7).roundToInt(), (
                rootContentView.height * 0.7
            ).roundToInt()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are bound before the first load so that the error and disconnected layouts can
        // retry if that load fails.
        setupListeners()

        // Initial loading
        loadImage(args.data)
    }
}
