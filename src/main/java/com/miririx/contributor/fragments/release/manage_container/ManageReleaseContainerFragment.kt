/*
 * Hosts the release management list and the release update screen, using one of two modes
 * depending on whether release_nav_container has a NavController. With a NavController, updates,
 * submissions, loading and back presses go through navigation. Without one, ll_menu is swapped by
 * hand between a ManageReleaseFragment and a ReleaseUpdateFragment. Update requests arrive from an
 * activity-scoped ReleaseActionViewModel, whose view state is passed to handleViewState. The
 * loading, empty, disconnected and content views also decide whether the submit menu item is
 * shown, and this is checked again whenever the menu is invalidated.
 */
package com.miririx.contributor.fragments.release.manage_container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import app.core.BaseFragment
import app.core.LiveDataExtensions
import app.core.ManageReleaseContainerDirections
import app.core.NavigationTarget
import app.core.OptionsMenuProvider
import app.core.ReleaseActionViewModel
import app.core.ReleaseContainerViewModel
import app.core.ViewVisibility
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.common.exceptions.NoInternetConnectionException
import com.miririx.contributor.R
import com.miririx.contributor.fragments.release.ReleaseUpdateFragment
import com.miririx.contributor.fragments.release.list.manage.ManageReleaseFragment
import com.miririx.ui.models.Release
import com.miririx.ui.views.StateMessageView

@Instrumented
class ManageReleaseContainerFragment : BaseFragment(), OptionsMenuProvider {
    private var selectedRelease: Release? = null
    /**
     * The list kept for ll_menu; set by setupChildFragment and used by onBackNavigation to restore
     * the list, so it must be set before a back press leaves the update screen.
     */
    private var manageFragment: ManageReleaseFragment? = null
    private var updateFragment: ReleaseUpdateFragment? = null

    /**
     * Activity-scoped, so other fragments of the same activity share it; release update requests
     * come through it.
     */
    private val actionViewModel: ReleaseActionViewModel by activityViewModels()

    override fun createViewModel(): ReleaseContainerViewModel {
        return ViewModelProvider(this, viewModelFactory)
            .get(ReleaseContainerViewModel::class.java)
    }

    val contentView: View?
        get() = requireView().findViewById(R.id.content_view)

    override val screenInfo: NavigationTarget? get() {
        return null
    }

    private val releaseNavContainer: FragmentContainerView?
        get() = requireView().findViewById(R.id.release_nav_container)

    private val disconnectedView: StateMessageView?
        get() = requireView().findViewById(R.id.disconnected_view)

    private val noReleaseView: StateMessageView?
        get() = requireView().findViewById(R.id.no_release_view)

    private val loadingView: View?
        get() = requireView().findViewById(R.id.state_loading_2)

    private val menuContainer: FragmentContainerView?
        get() = requireView().findViewById(R.id.ll_menu)

    private val navController: NavController?
        get() {
            // Null when release_nav_container is missing or has no NavController, because
            // findNavController throws in that case; this null check chooses the navigation mode
            // throughout the class.
            return try {
                releaseNavContainer?.findNavController()
            } catch (e: Throwable) {
                null
            }
        }

    /**
     * Leaves a ManageReleaseFragment in both ll_menu and manageFragment. A shown update screen is
     * replaced by a new list, a missing list is added, and an existing list, such as one restored
     * by the fragment manager, is reused. commitNow attaches the list before the method returns.
     */
    private fun setupChildFragment() {
        val releaseUpdateFragment = try {
            menuContainer?.getFragment<Fragment>() as? ReleaseUpdateFragment
        } catch (e: ClassCastException) {
            null
        }

        if (releaseUpdateFragment != null) { // an update fragment is shown: put the release list back
            // Highlighting the selected release is enabled only in navigation mode; edit handling
            // is passed as false in both calls here.
            manageFragment = ManageReleaseFragment.newInstance(navController != null, false)
            childFragmentManager.beginTransaction()
                .replace(R.id.ll_menu, manageFragment!!)
                .commitNow()
        } else {
            val fragment = try {
                menuContainer?.getFragment<Fragment>() as? ManageReleaseFragment
            } catch (e: ClassCastException) {
                null
            }
            if (fragment == null) { // no release list shown yet
                manageFragment = ManageReleaseFragment.newInstance(navController != null, false)
                childFragmentManager.beginTransaction()
                    .add(R.id.ll_menu, manageFragment!!)
                    .commitNow()
            } else {
                manageFragment = fragment
            }
        }
    }

    override fun setBackCallback(actionBar: ActionBar) {
        actionBar.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.release_manage_title)
        }
    }

    private fun observeViewModel() {
        LiveDataExtensions.observeWithObserver(actionViewModel.releaseUpdates, viewLifecycleOwner, ::onUpdateRelease)
        actionViewModel.viewState.observe(viewLifecycleOwner) {
            handleViewState(it!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again on the next onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            createBackCallback()
        )

        observeViewModel()
        // navController is resolved from the inflated view, so this setup must run here and not in
        // onCreateView, where requireView would throw.
        setupChildFragment()
        setupErrorButtons()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_manage_release, container, false)

        if (isBackButtonVisible()) {
            setupMenu(R.menu.fragment_release_manage)
        }

        return view
    }

    private fun setupErrorButtons() {
        val disconnectedView: StateMessageView? = disconnectedView
        // Retry reloads only if ll_menu currently holds a ManageReleaseFragment; while the update
        // screen is shown it does nothing.
        disconnectedView?.setActionButtonOnClickListener {
            (menuContainer?.getFragment<Fragment>() as? ManageReleaseFragment)?.refresh()

        }

        val noReleaseView: StateMessageView? = noReleaseView
        noReleaseView?.setActionButtonOnClickListener {
            // Without a NavController this action does nothing.
            navController?.navigate(ManageReleaseContainerDirections.toReleaseSubmit(true))
        }
    }

    private fun createBackCallback(): OnBackPressedCallback {

        return object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // In fragment-manager mode, onBackNavigation has already put the list back and
                // returned true, and navigateUp is skipped because navController is null.
                if (onBackNavigation()) {
                    navController?.navigateUp()
                } else {
                    // Disabled first so the re-dispatched back press skips this callback and
                    // reaches the next handler; the callback stays off for the rest of this view's
                    // life.
                    isEnabled = false
                    activity?.onBackPressed()
                }
            }
        }
    }

    override fun isPopNavigationEnabled(): Boolean {
        return super<OptionsMenuProvider>.isPopNavigationEnabled()
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Submit is reported as handled even when there is no NavController to navigate with;
        // other items are forwarded to the list in ll_menu, and false means neither handled them.
        return if (menuItem.itemId == R.id.action_submit) {
            navController?.navigate(ManageReleaseContainerDirections.toReleaseSubmit(true))
            true
        } else {
            (menuContainer?.getFragment<Fragment>() as? ManageReleaseFragment)?.onMenuItemSelected(menuItem)
                ?: false
        }
    }

    override fun onOptionsMenuCreated(menu: Menu) {
        // Submit is hidden while any state view covers the content, e.g. while loadingView is
        // visible.
        var optionEnabled = true
        if (noReleaseView?.visibility == View.VISIBLE ||
            disconnectedView?.visibility == View.VISIBLE ||
            loadingView?.visibility == View.VISIBLE
        ) {
            optionEnabled = false
        }
        menu.findItem(R.id.action_submit)?.isVisible = optionEnabled
    }

    override fun isBackButtonVisible(): Boolean {
        return super<OptionsMenuProvider>.isBackButtonVisible()
    }

    // True when the back press is handled within this container
    fun onBackNavigation(): Boolean {
        // Navigation mode: back stays inside the container except on the loading and update
        // destinations, where false leaves the press to the activity.
        if (navController != null) {
            if (navController?.currentDestination?.id == R.id.loadingFragment) return false

            return navController?.currentDestination?.id != R.id.releaseManageUpdateFragment

        } else {
            // Fragment-manager mode: only an update screen in ll_menu is handled, by putting the
            // stored list back; manageFragment must already have been set by setupChildFragment.
            menuContainer?.getFragment<Fragment>().let {
                if (it is ReleaseUpdateFragment) {
                    childFragmentManager.beginTransaction()
                        .replace(R.id.ll_menu, manageFragment!!)
                        .commitNow()

                    return true
                }
            }
        }

        return false
    }

    private fun onUpdateRelease(release: Release) {
        // Navigation mode opens the update destination; otherwise the update fragment replaces the
        // list in ll_menu and goes on the back stack through an asynchronous commit.
        if (navController != null) {
            navController?.navigate(ManageReleaseContainerDirections.toReleaseUpdate(release, false))
        } else {
            updateFragment = ReleaseUpdateFragment.newInstance(release)

            childFragmentManager
                .beginTransaction()
                .replace(R.id.ll_menu, updateFragment!!)
                .addToBackStack("releaseUpdateFragment")
                .commit()
        }

        selectedRelease = release
    }

    fun showReleases(data: List<Release>) {
        // Invalidating the menu makes onOptionsMenuCreated re-check the submit item against the
        // new view visibility.
        invalidateMenu()
        noReleaseView?.let { ViewVisibility.hide(it) }
        contentView?.let { ViewVisibility.show(it) }
        disconnectedView?.let { ViewVisibility.hide(it) }
        loadingView?.let { ViewVisibility.hide(it) }
    }

    /**
     * The views switch to loading for either value of loading; only the navigation to
     * loadingFragment depends on it, and only in navigation mode.
     */
    override fun setLoading(loading: Boolean) {
        disconnectedView?.let { ViewVisibility.hide(it) }
        contentView?.let { ViewVisibility.hide(it) }
        loadingView?.let { ViewVisibility.show(it) }
        noReleaseView?.let { ViewVisibility.hide(it) }
        if (loading) {
            navController?.navigate(R.id.loadingFragment, null, NavOptions.Builder().build())
        }
    }

    override fun onDataLoaded(data: Any?) {
        // The cast checks only that data is a List, not the element type; a null or non-list value
        // fails.
        showReleases(data as List<Release>)
    }

    override fun onEmpty() {
        contentView?.let { ViewVisibility.hide(it) }
        disconnectedView?.let { ViewVisibility.hide(it) }
        loadingView?.let { ViewVisibility.hide(it) }
        noReleaseView?.let { ViewVisibility.show(it) }
    }

    override fun onErrorReceived(throwable: Throwable) {
        super.onErrorReceived(throwable)

        invalidateMenu()

        // Only a lost connection changes which views are visible; after the base handling, other
        // errors keep the current ones.
        if (throwable is NoInternetConnectionException) {
            contentView?.let { ViewVisibility.hide(it) }
            loadingView?.let { ViewVisibility.hide(it) }
            noReleaseView?.let { ViewVisibility.hide(it) }
            disconnectedView?.let { ViewVisibility.show(it) }
        }
    }

    companion object
}
