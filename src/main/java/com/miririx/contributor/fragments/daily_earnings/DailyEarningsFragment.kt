/*
 * Shows one day's earnings as a list, using an UploadJob presenter that is given the day from the
 * navigation argument's timestamp. The base fragment reports progress through onLoadingChanged,
 * onEmpty, onError and onDataLoaded. Each of these callbacks clears the other state views through
 * hideStates before it shows its own. The refresh menu item and the error and disconnected views
 * all call presenter.reset(). A tapped row opens media details through the NavController that
 * navigate picks. onCreateView must assign binding before onViewCreated wires up the RecyclerView
 * and the listeners.
 */
package com.miririx.contributor.fragments.daily_earnings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ActionBar
import app.core.PresenterFragment as BaseFragment
import app.core.DailyEarningsAdapter
import app.core.DailyEarningsData
import app.core.DailyEarningsDirections
import app.core.DailyEarningsViewHolder
import app.core.DeviceUtils
import app.core.DailyEarningsArgs
import app.core.FragmentEarningsDailyBinding
import app.core.LocaleSettings
import app.core.NavigationTarget
import app.core.OptionsMenuProvider
import app.core.ScreenType
import app.core.UploadJob
import app.core.ViewClickBinder.bind
import app.core.ViewVisibility
import app.core.createRetryListener
import app.core.ViewVisibility.hide
import app.core.ViewVisibility.show
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.common.exceptions.NoInternetConnectionException
import com.miririx.contributor.R

@Instrumented
open class DailyEarningsFragment : BaseFragment<DailyEarningsData, UploadJob>(), OptionsMenuProvider {

    /**
     * Assigned in onCreateView; any state callback that runs before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentEarningsDailyBinding
    /**
     * Despite its name this holds the navigation arguments; createPresenter reads its
     * dateTimestamp.
     */
    val viewModel: DailyEarningsArgs by navArgs()
    /**
     * One adapter per fragment instance; setupRecyclerView attaches it and setupViews gives it the
     * row click listener.
     */
    open var adapter: DailyEarningsAdapter = DailyEarningsAdapter()

    /**
     * Only refresh is consumed (true); any other item returns false so other handlers can take it.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.action_refresh -> {
                presenter.reset()
                true
            }
            else -> {
                false
            }
        }
    }

    private val clickListener: View.OnClickListener = View.OnClickListener {
        presenter.reset()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // State views are cleared only when loading starts; when loading ends only the spinner
        // goes, and the next callback decides which state shows.
        if (isLoading) hideStates()
        ViewVisibility.setVisible(binding.loadingView, isLoading)
    }

    override fun onEmpty() {
        hideStates()
        binding.stateNoData.show()
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        hideStates()
        // A missing connection shows the disconnected view; every other throwable shows the
        // generic error view.
        if (throwable !is NoInternetConnectionException) {
            binding.errorView.show()
        } else {
            binding.stateDisconnected.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentEarningsDailyBinding.inflate(inflater, container, false)
        setToolbarVisible(isToolbarEnabled())
        // Without a toolbar the layout's own tb_toolbar is hidden; findViewById may return null,
        // hence the safe call.
        if (isToolbarEnabled()) {
            setContentLayout(R.layout.fragment_earnings_daily)
        } else {
            val toolbar: View? = binding.root.findViewById(R.id.tb_toolbar)
            toolbar?.hide()
        }
        return binding.root
    }

    override fun getScreenTarget() = dayScreen
    /**
     * Leaves loadingView alone, because onLoadingChanged controls it.
     */
    open fun hideStates() {
        binding.rvEarnings.hide()
        binding.stateNoData.hide()
        binding.errorView.hide()
        binding.stateDisconnected.hide()
    }

    override fun createPresenter(): UploadJob {
        val factory = viewModelFactory
        // The provider is scoped to this fragment, so apply can run on a retained instance, and
        // the upload date is set again each time.
        return ViewModelProvider(
            this, factory
        )[UploadJob::class.java].apply {
            setUploadDate(LocaleSettings.convertLongToDate(viewModel.dateTimestamp))
        }
    }

    override fun onActionBarCreated(actionBar: ActionBar) {
        // On phones the title comes from the presenter and an up arrow is shown; on tablets the
        // action bar is hidden.
        if (!DeviceUtils.isTablet(requireContext())) {
            actionBar.title = presenter.getLabel(context)
            actionBar.setDisplayHomeAsUpEnabled(true)
        } else {
            actionBar.hide()
        }
    }

    /**
     * Gives -1 when findNavController throws or currentDestination is null, since the !! throws
     * into the catch; -1 is no resource id, so navigate then uses navigateDirect.
     */
    val currentDestinationId: Int
        get() {
            var destinationId = -1

            try {
                destinationId = findNavController().currentDestination!!.id
            } catch (e: Throwable) {
                // no navigation controller or destination: keep -1
            }
            return destinationId
        }

    open fun createAdapterListener(): DailyEarningsViewHolder.ClickListener {
        return object : DailyEarningsViewHolder.ClickListener {
            override fun onItemClick(position: Int) {
                // adapter positions are offset by one from the media list
                val mediaIndex = position - 1
                // Passes the whole item list so the details screen can page through it;
                // presenter.items must be non-null here or !! throws.
                val destination = DailyEarningsDirections.toMediaDetails(
                    mediaIndex, presenter.items!!.toTypedArray(), fromEarnings = true
                )
                navigate(destination)

            }
        }
    }

    fun setupRecyclerView() {
        binding.rvEarnings.layoutManager = LinearLayoutManager(context)
        binding.rvEarnings.adapter = adapter
    }

    private fun setupViews() {
        // The no-data view uses the shared retry listener, while the error and disconnected views
        // reset the presenter.
        binding.stateNoData
            .bind(createRetryListener())

        bind(binding.errorView, clickListener)

        binding.stateDisconnected.bind(clickListener)

        adapter.setItemClickListener(createAdapterListener())
    }

    override fun onDataLoaded(data: DailyEarningsData) {
        hideStates()
        binding.rvEarnings.show()
        // The summary, items and refer earnings are set in this order on the same adapter.
        adapter.setSummary(data.earningsSummary, true)
        adapter.setItems(data?.items)
        adapter.setReferEarnings(data.referEarnings)
    }

    fun navigate(destination: NavDirections) {
        val destinationId = currentDestinationId
        // Under earnings_graph this fragment sits two levels inside another fragment, so the
        // grandparent's NavController navigates; if either parent is missing, nothing happens.
        if (destinationId == R.id.earnings_graph) {
            parentFragment?.let { parent ->
                parent.parentFragment?.let { parentFragment ->
                    NavHostFragment.findNavController(parentFragment).navigate(destination)
                }
            }
        } else {
            this.navigateDirect(destination)
        }
    }

    companion object {
        /**
         * A single shared target that getScreenTarget returns for every instance.
         */
        val dayScreen = NavigationTarget(ScreenType.EARNINGS_DAY)
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list gets its layout manager and adapter before setupViews installs the listeners.
        setupRecyclerView();
        setupViews()
    }
}
