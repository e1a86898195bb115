/*
 * Shows a set's catalog images in a grid and switches between the list, a loading state, empty,
 * error and disconnected views. Its view model must be both the pager (ReleaseListHost) and the
 * source of the set's title and image ids (CatalogSetDetailsParams). onCreateView inflates the
 * binding, and onViewCreated then builds the adapter, the RecyclerView and the retry buttons
 * before any loading starts. The pager reports back through setLoading, onDataLoaded, onEmpty and
 * onErrorReceived, and each of these clears the other state views before showing its own. The
 * refresh menu item and both retry buttons share one path: scroll to the top, then refresh the
 * pager.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.core.ViewVisibility.hide
import app.core.ViewVisibility.setVisible
import app.core.ViewVisibility.show
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.common.exceptions.NoInternetConnectionException

@Instrumented
abstract class CatalogSetDetailsFragment : BaseFragment(), PagerHost {

    /**
     * The view model is cast on every call, so if it is not a ReleaseListHost this throws
     * ClassCastException.
     */
    override fun getPager(): ReleaseListHost = viewModel as ReleaseListHost
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CatalogSetDetailsBinding
    /**
     * Set in initAdapter, which must run before setupRecyclerView attaches it to the list.
     */
    open lateinit var adapter: CatalogImageAdapter

    /**
     * Обработчик нажатий на кнопки Actionbar'а.
     *
     * @param menuItem нажатая кнопка
     * @return `true`, если контроллер обработал нажатие; `false` иначе
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_refresh -> {
                refreshContent()
                return true
            }

            else -> return false
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // Placeholder cells appear only while loading with an empty pager. A refresh of a filled
        // pager goes to the else branch, which shows the spinner but keeps the list, because
        // clearScreen gets false.
        if (isLoading && !pager.hasItems()) {
            adapter.showPlaceholders()
        } else {
            setVisible(binding.stateLoading, isLoading)
            clearScreen(!pager.hasItems())
            if (!isLoading) {
                adapter.hidePlaceholders()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onDataLoaded(data: Any?) {
        // Unchecked cast: the element type is not verified here, so a list of another type fails
        // only when the adapter uses its items.
        showImages(data as List<CatalogImage>)
    }

    override fun onEmpty() {
        clearScreen()
        show(binding.emptyView)
    }

    override fun onErrorReceived(throwable: Throwable) {
        super.onErrorReceived(throwable)
        // Clearing first ensures that only one of the error and disconnected views is visible.
        clearScreen()

        when (throwable) {
            is NoInternetConnectionException -> show(binding.stateDisconnected)
            else -> show(binding.errorView)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CatalogSetDetailsBinding.inflate(inflater, container, false)
        setupMenu(R.menu.menu_catalog)
        return binding.root
    }

    /**
     * Обновляет контент контроллера
     */
    private fun refreshContent() {
        // Scrolling first puts the refreshed first page in view.
        binding.rvImages.scrollToPosition(0)
        pager.refresh()
    }

    /**
     * Устанавливает параметры для заголовка контроллера.
     *
     * @param actionBar action bar Activity
     */
    override fun setBackCallback(actionBar: ActionBar) {
        actionBar.title = (viewModel as CatalogSetDetailsParams).title
        actionBar.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Вызывается, чтобы уведомить наследника,
     * что View контроллера уже создано и можно инициализировать внутреннюю механику.
     *
     * @param view               View контроллера
     * @param savedInstanceState состояние, если контроллер был создан из бандла
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This order matters: setupRecyclerView reads the lateinit adapter.
        initAdapter()
        setupRecyclerView()
        setupRetryClicks()
        // An initial load starts only when the pager reports that it needs one.
        if (pager.needsRefresh()) {
            pager.loadInitial()
        }
    }

    /**
     * Инициализация адаптера для списка контента.
     */
    fun initAdapter() {
        adapter = CatalogImageAdapter()
        adapter.setOnImageClickListener(createImageClickListener())
    }

    /**
     * Настройка кнопок возврата после ошибки.
     */
    open fun setupRetryClicks() {
        // Both the error view and the disconnected view retry through the same refreshContent
        // path.
        ViewClickBinder.bind(binding.errorView, createRefreshListener())
        ViewClickBinder.bind(binding.stateDisconnected, createRefreshListener())
    }

    /**
     * Настройка RecyclerView.
     */
    open fun setupRecyclerView() {
        binding.rvImages.setHasFixedSize(true)
        val layoutManager = GridLayoutManagerFactory.create(
            context,
            R.dimen.padding_small_1,
            R.dimen.padding_small_2,
            R.dimen.catalog_set_details_image_thumbnail_size,
            R.integer.catalog_set_details_tablet_portrait_span_count,
            R.integer.catalog_set_details_tablet_landscape_span_count
        )
        binding.rvImages.layoutManager = layoutManager
        // The scroll listener is given the same layout manager that the list uses.
        binding.rvImages.addOnScrollListener(createScrollListener(layoutManager!!))
        binding.rvImages.adapter = adapter
    }

    /**
     * Отображает список изображений.
     *
     * @param images список изображений
     */
    open fun showImages(images: List<CatalogImage>) {
        clearScreen()
        show(binding.rvImages)
        adapter.setImages(images)
    }

    /**
     * Passes the tapped position together with every image id of the set, so the details screen
     * can open at that index.
     */
    open fun createImageClickListener(): CollectionListener = CollectionListener { index ->
        val catalogSetDetailsParams = viewModel as CatalogSetDetailsParams
        navigateTo(
            CatalogSetDetailsDirections.toMediaDetails(
                index,
                catalogSetDetailsParams.imageIds.toTypedArray(),
                null, true
            )
        )
    }

    private fun createRefreshListener(): View.OnClickListener {
        return View.OnClickListener { refreshContent() }
    }

    /**
     * Скрывает сообщения о состоянии; при [hideContent] скрывает и список изображений.
     */
    open fun clearScreen(hideContent: Boolean = true) {
        hide(binding.errorView)
        hide(binding.emptyView)
        // The default is true. setLoading passes false while the pager holds items, so the list
        // stays visible behind the spinner.
        if (hideContent) {
            hide(binding.rvImages)
        }

        // stateLoading is not touched here; only setLoading changes its visibility.
        hide(binding.stateDisconnected)
    }
}
