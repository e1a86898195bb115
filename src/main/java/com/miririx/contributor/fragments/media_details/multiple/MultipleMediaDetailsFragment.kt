/*
 * Shows several media items as swipeable ViewPager2 pages, each built by MediaPageFactory. When
 * the view is created, the argument ids are looked up in mediaDetailsCache. If any ids were
 * passed, the cached media become filtered pages; otherwise the fallback id strings become
 * unfiltered pages. onDataLoaded can also rebuild the pages from a loaded media list. After
 * setupPager, the toolbar title and share item follow the selected tab, and share clicks go to the
 * current page.
 */
package com.miririx.contributor.fragments.media_details.multiple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.contributor.R
import com.miririx.ui.models.Media
import com.miririx.ui.models.TabDescriptor
import app.core.BaseFragment
import app.core.FragmentMediaDetailsBinding
import app.core.MediaArgumentsViewModel
import app.core.MediaDetailsCache
import app.core.MediaPageFactory
import app.core.MediaPagerAdapter
import app.core.MediaTab
import app.core.MenuTintUtils
import app.core.MultiMediaHost
import app.core.MultipleMediaDetailsViewModel
import app.core.NavigationTarget
import app.core.ShareHandler
import app.core.ShareMenuHandler

@Instrumented
open class MultipleMediaDetailsFragment : BaseFragment(), MultiMediaHost {
    lateinit var binding: FragmentMediaDetailsBinding

    open var pagerAdapter: MediaPagerAdapter? = null

    lateinit var mediaDetailsCache: MediaDetailsCache

    open val mediaPageFactory = MediaPageFactory()

    val startIndex: Int
        get() = args.startIndex

    val args: MediaArgumentsViewModel by navArgs()

    val isEditable: Boolean
        get() = args.isEditable

    /**
     * Returns null only when no ids were passed, and ids missing from the cache are skipped. For
     * example, ids a, b, c with only a and c cached give [a, c]. If none are cached, an empty list
     * still comes back and takes the filtered path.
     */
    open fun loadMediaFromArguments(): List<Media>? {
        val mediaIds = args.getMediaIds()?.toList()
        if (mediaIds.isNullOrEmpty()) return null

        val mediaList = mutableListOf<Media>()
        for (id in mediaIds) {
            val media = mediaDetailsCache.getMedia(id)
            if (media != null) {
                mediaList.add(media)
            }
        }

        return mediaList
    }

    /**
     * Null before setupPager has made an adapter, for an index beyond the adapter's fragments, or
     * when that page is not a MediaTab.
     */
    open fun getTabAt(index: Int): MediaTab? {
        val adapter = pagerAdapter ?: return null
        return adapter.fragments.getOrNull(index) as? MediaTab
    }

    override fun onOptionsMenuCreated(menu: Menu) {
        val tab = getTabAt(binding.pager.currentItem)
        // The share item shows only for an existing tab that does not hide sharing.
        menu.findItem(R.id.action_share)?.isVisible = tab != null && !tab.isShareHidden
    }

    override fun onDataLoaded(data: Any?) {
        // The data must be a List of Media; a value that is not a List fails at this cast with
        // ClassCastException.
        @Suppress("UNCHECKED_CAST")
        populateFiltered(data as List<Media>)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMediaDetailsBinding.inflate(inflater, container, false)
        setupMenu(R.menu.fragment_media_details)
        return binding.root
    }

    override fun createViewModel(): MultipleMediaDetailsViewModel {
        return ViewModelProvider(
            this, viewModelFactory
        )[MultipleMediaDetailsViewModel::class.java]
    }

    /**
     * Inflates the same menu as onCreateView, routes its clicks through the companion handlers,
     * then forces icons to show and tints them.
     */
    override fun attachToolbar(toolbar: Toolbar) {
        toolbar.inflateMenu(R.menu.fragment_media_details)
        toolbar.setOnMenuItemClickListener(createToolbarMenuListener())
        toolbar.setNavigationOnClickListener { view -> onNavigationClick(this, view) }
        MenuTintUtils.forceShowIcons(toolbar.menu)

        MenuTintUtils.tintMenuFromResource(requireContext(), toolbar.menu, R.color.icon_inactive)
    }

    open fun createToolbarMenuListener(): Toolbar.OnMenuItemClickListener {
        return Toolbar.OnMenuItemClickListener { item -> handleShareMenuItem(this, item) }
    }

    companion object {
        /**
         * A page that is a ShareMenuHandler takes precedence over ShareHandler. The share item is
         * reported as handled even when the current page is neither, and every other item returns
         * false.
         */
        fun handleShareMenuItem(
            fragment: MultipleMediaDetailsFragment,
            item: MenuItem
        ): Boolean {
            if (item.itemId == R.id.action_share) {
                val currentFragment = fragment.pagerAdapter?.fragmentAt(
                    fragment.binding.pager.currentItem
                )
                if (currentFragment is ShareMenuHandler) {
                    currentFragment.onShareMenuItem(item)
                } else if (currentFragment is ShareHandler) {
                    currentFragment.onShare()
                }
                return true
            }
            return false
        }

        fun onNavigationClick(fragment: MultipleMediaDetailsFragment, view: View) {
            fragment.activity?.onBackPressed()
        }

        /**
         * Keeps one page on each side of the current one alive, so neighbouring tabs already exist
         * when the user swipes.
         */
        private val offscreenLimit: Int
            get() = 1
    }

    override fun navigationTarget(): NavigationTarget? {
        return null
    }

    /**
     * The callback is registered before the adapter is attached, so the jump to startIndex below
     * also reaches updateToolbarForTab.
     */
    open fun setupPager(fragmentList: List<TabDescriptor>, startIndex: Int) {
        pagerAdapter = MediaPagerAdapter(
            this,
            fragmentList
        )
        binding.pager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updateToolbarForTab(position)
                }
            })
        binding.pager.offscreenPageLimit = offscreenLimit
        binding.pager.adapter = pagerAdapter
        // Passing false moves to the start page without a scroll animation.
        binding.pager.setCurrentItem(startIndex, false)
    }

    open fun updateToolbarForTab(position: Int) {
        val navBar = getToolbar() ?: return
        val tab = getTabAt(position)
        navBar.title = tab?.title
        val menu = navBar.menu ?: return
        menu.findItem(R.id.action_share)?.isVisible = tab != null && !tab.isShareHidden
    }

    /**
     * The title comes from the current tab, or stays empty if the pager has no MediaTab there.
     */
    override fun setBackCallback(actionBar: ActionBar) {
        val current = getTabAt(binding.pager.currentItem)
        actionBar.title = current?.title

        actionBar.setDisplayHomeAsUpEnabled(true)
    }

    override fun updateToolbar() = updateToolbarForTab(binding.pager.currentItem)

    override fun onDestroyView() {
        super.onDestroyView()
        // The pages hide the activity's action bar while the pager's own toolbar stands in for it.
        (activity as? AppCompatActivity)?.supportActionBar?.show()
    }

    /**
     * Each ShareMenuHandler among the fragments the adapter returns for the current position is
     * asked to prepare its share; other pages are ignored.
     */
    override fun prepareSharing() {
        pagerAdapter?.fragmentsFrom(binding.pager.currentItem)
            ?.filterIsInstance<ShareMenuHandler>()
            ?.forEach { it.prepareShare() }
    }

    open fun populateFiltered(data: List<Media>) {
        setupPager(
            mediaPageFactory.createFiltered(requireContext(), data, isEditable),
            startIndex
        )
    }

    open fun populateUnfiltered(data: List<String>) {
        setupPager(
            mediaPageFactory.createUnfiltered(requireContext(), data),
            startIndex
        )
    }

    /**
     * The cached media path returns early so that only one of the two populate paths builds the
     * pager.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val loadedMedia = loadMediaFromArguments()
        if (loadedMedia != null) {
            populateFiltered(loadedMedia)
            return
        }

        // No cached media for the given ids: build the pages from the fallback ids
        val fallbackIds = args.getFallbackMediaIds()?.toList() ?: mutableListOf()
        populateUnfiltered(fallbackIds)
    }
}
