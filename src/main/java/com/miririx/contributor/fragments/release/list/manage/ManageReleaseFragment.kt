/*
 * Shows a release list whose behaviour is set by navigation arguments: one flag allows a single
 * release to be highlighted (SINGLE instead of NONE selection) and another decides whether tapping
 * a release counts as navigation. The list has pull-to-refresh and an add-release button, and
 * submitting goes to the release creation screen. The toolbar is exposed and left visible only
 * when handleBack(this) is true. newInstance lets a parent build the fragment outside the nav
 * graph with the same argument bundle.
 */
package com.miririx.contributor.fragments.release.list.manage

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.navArgs
import app.core.ReleaseListConfig
import app.core.ReleaseListFragment
import app.core.SelectionMode
import app.core.ViewVisibility
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.contributor.R

@Instrumented
open class ManageReleaseFragment : ReleaseListFragment(), ReleaseListConfig {

    /**
     * Read from the fragment's arguments when first used; newInstance fills that same bundle when
     * the fragment is created without navigation.
     */
    private val args: ManageReleaseFragmentArgs by navArgs()

    override val titleResId: Int
        get() = R.string.release_manage_title
    override val contentResId: Int
        get() = R.menu.fragment_release_manage

    override fun initViews() {
        listViewModel.setup(withPullToRefresh = true, showAddReleaseButton = true)
    }

    override val selectionMode: SelectionMode get() {
        return if (args.isHighlightSelectedRelease) SelectionMode.SINGLE else SelectionMode.NONE
    }

    /**
     * Whether selection is enabled follows back-button visibility, separately from the
     * selectionMode derived from args.
     */
    override fun isSelectionEnabled(): Boolean = isBackButtonVisible()

    override val isNavigationEnabled: Boolean get() = args.handleReleaseEdit

    override fun submitSelectedReleases() {
        navigateTo(ManageReleaseFragmentDirections.toReleaseCreateFragment())
    }

    /**
     * Returns null when handleBack(this) is false, so callers of this override see no toolbar;
     * onViewCreated reaches the real toolbar through super to hide it.
     */
    override fun getToolbar(): Toolbar? {
        return if (handleBack(this)) {
            super.getToolbar()
        } else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!handleBack(this)) {
            super.getToolbar()?.let { ViewVisibility.hide(it) }
        }
    }

    override fun onDismiss() {
        // Clears the list view model's state when the list is dismissed.
        listViewModel.reset()
    }

    companion object {
        private const val HANDLE_RELEASE_EDIT_EXTRA = "handle_release_edit"
        private const val IS_HIGHLIGHT_SELECTED_RELEASE = "is_highlight_selected_release"

        fun newInstance(
            isHighlightSelectedRelease: Boolean,
            handleEditRelease: Boolean
        ): ManageReleaseFragment {
            return ManageReleaseFragment().apply {
                // The bundle passes through the generated Args class and back, so its keys must
                // match the argument names that class reads.
                arguments = ManageReleaseFragmentArgs.fromBundle(Bundle().apply {
                    putBoolean(HANDLE_RELEASE_EDIT_EXTRA, handleEditRelease)
                    putBoolean(IS_HIGHLIGHT_SELECTED_RELEASE, isHighlightSelectedRelease)
                }).toBundle()
            }
        }
    }
}
