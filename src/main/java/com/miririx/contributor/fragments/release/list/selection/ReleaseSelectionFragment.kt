/*
 * Shows a release list in multiple-selection mode, starting with the release IDs passed in
 * navigation args already selected. Pull-to-refresh and the add button are off, and the header and
 * footer are shown. The header title is rewritten with the selected count each time it changes.
 * Submitting the selection goes to the release creation screen.
 */
package com.miririx.contributor.fragments.release.list.selection

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.core.BaseListViewModel
import app.core.ReleaseListFragment
import app.core.ReleaseSelectionFragmentArgs
import app.core.SelectionMode
import app.core.ViewVisibility
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.contributor.R

@Instrumented


open class ReleaseSelectionFragment : ReleaseListFragment() {

    private val args: ReleaseSelectionFragmentArgs by navArgs()

    private var selectionEnabled = false

    /**
     * The view model is seeded when it is created, so the base list starts with args.releaseIds
     * selected; an empty array starts with nothing selected.
     */
    override fun createViewModel(): BaseListViewModel {
        return super.createViewModel().apply {
            setSelectedIds(args.releaseIds.toList())
        }
    }

    override val titleResId: Int
        get() = R.string.release_list_title
    override val contentResId: Int
        get() = R.menu.fragment_release_selection

    override val selectionMode: SelectionMode get() {
        return SelectionMode.MULTIPLE
    }

    override fun initViews() {
        listViewModel.setup(withPullToRefresh = false, showAddReleaseButton = false)
    }

    override fun submitSelectedReleases() {
        navigateTo(ReleaseSelectionFragmentDirections.toReleaseCreateFragment())
    }

    override val isNavigationEnabled: Boolean get() {
        return selectionEnabled
    }

    override fun selectCountUpdated(count: Int) {
        // Fills the count template, e.g. a count of 3 puts 3 into the template; when the fragment
        // has no context, the title is set to null.
        binding.tvTitleRelease.text = context?.getString(R.string.metadata_count_template, count)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header holds the count title written by selectCountUpdated, and the footer belongs
        // with it on this screen.
        ViewVisibility.show(binding.rlReleasesHeader)
        ViewVisibility.show(binding.llReleasesFooter)
    }
}
