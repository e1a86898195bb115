package app.core

import androidx.lifecycle.viewModelScope
import com.miririx.api.web.contributor.http.UrlBuilder
import com.miririx.contributor.models.EarningsDetails
import com.miririx.contributor.models.HomeMediaItem
import com.miririx.contributor.models.SimpleUploadItem
import com.miririx.contributor.models.TaxFromState
import com.miririx.contributor.models.TrendingSearch
import com.miririx.contributor.models.TrendingSearchItem
import com.miririx.contributor.models.isValid
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class HomeViewModel(
    private val mainNavigationUseCase: MainNavigationUseCase,
    private val homeReviewedListUseCase: ContributorReviewSource,
    private val earningsSummaryUseCase: EarningsSummaryUseCase,
    private val trendingKeywordsSearchUseCase: TrendingKeywordsSearchUseCase,
    private val taxFormValidationUseCase: TaxFormValidationUseCase,
    private val resourceProvider: ResourceProvider,
    private val localeProvider: LocaleProvider,
    private val connectionManager: ConnectionManager,
    private val consumerUrlBuilder: WebsiteUrlBuilder,
    private val analyticsManager: AnalyticsManager,

    ) : HomeContract() {

    /**
     * Starts as a default EarningsDetails; only loadEarningsSummary writes to it, either with
     * formatted values or with the unknown placeholder.
     */
    private val _earningsDetails = MutableStateFlow(EarningsDetails())
    override val earningsDetailsState get() = _earningsDetails.asStateFlow()

    private val _refreshing = MutableStateFlow(false)
    override val refreshingState get() = _refreshing.asStateFlow()

    /**
     * Holds the home screen's state as flows in viewModelScope and forwards user actions to the
     * navigation, analytics and use-case collaborators passed in here.
     */
    private val refreshRequests = MutableStateFlow<ConnectionStatus>(ConnectionStatus.Idle)

    /**
     * One source feeds three users: banner visibility, the combined error status in init, and the
     * analytics check in refreshTaxStatus.
     */
    private val taxFormState: StateFlow<TaxFromState> = taxFormValidationUseCase.state()

    /**
     * The getter maps the tax form state and shares it eagerly in viewModelScope; the initial
     * value true shows the banner before the first state arrives.
     */
    override val taxBannerVisible: StateFlow<Boolean>
        get() = taxFormState.map {
            // Only NOT_SUBMITTED shows the banner, so ERROR_LOADING and every other state hide it.
            it == TaxFromState.NOT_SUBMITTED
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = true
        )

    /**
     * Runs in its own coroutine and returns its Job, so callers do not wait for the result; a
     * throw from fetching or formatting goes to the catch.
     */
    fun loadEarningsSummary() = viewModelScope.launch {
        // Resolved before the try so that the null-unpaid branch and the catch show the same
        // placeholder text.
        val noEarnings = resourceProvider.getString(StringResources.common_unknown)
        try {
            val summary = earningsSummaryUseCase.fetchSummary()
            // When unpaid is null, both fields show the placeholder instead of formatted zeros.
            val details = summary.unpaid?.let { earnings ->
                val formattedEarnings = EarningsFormatter.formatAmount(
                    locale = localeProvider.currentLocale(),
                    amount = earnings.totalAmount
                )
                val formattedCount = EarningsFormatter.formatCount(
                    locale = localeProvider.currentLocale(),
                    value = earnings.downloadCount
                )
                EarningsDetails(
                    totalAmount = formattedEarnings,
                    downloadCount = formattedCount
                )
            } ?: EarningsDetails(
                totalAmount = noEarnings,
                downloadCount = noEarnings,
            )
            _earningsDetails.emit(details)
        } catch (e: Throwable) {
            // On any failure both fields fall back to the placeholder, replacing whatever values
            // were shown before.
            _earningsDetails.emit(
                EarningsDetails(
                    totalAmount = noEarnings,
                    downloadCount = noEarnings,
                )
            )
        }
    }

    /**
     * Builds the URL first, records the analytics event, then hands the URL to navigation.
     */
    override fun openTaxForm() {
        val taxFormUrl = UrlBuilder.buildTaxFormSubmitUrl()
        analyticsManager.trackEvent(AnalyticsEvent.EVENT_OPEN_TAX_CENTER)
        mainNavigationUseCase.openUrl(taxFormUrl)
    }

    /**
     * A fixed target created once for each view model.
     */
    override val activityItem: NavigationTarget = NavigationTarget(ScreenType.ACTIVITY)

    override val reviewedListState: StateFlow<MediaEarningsState>

    override val trendingKeywordsState: StateFlow<MediaEarningsState>
    override val taxBannerState: StateFlow<ConnectionStatus>

    /**
     * Runs after the property initializers above, so taxFormState is already set when combine
     * reads it.
     */
    init {
        reviewedListState = homeReviewedListUseCase.observe()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = MediaEarningsState.Loading
            )
        // Content items are cast to TrendingSearch and converted to TrendingSearchItem, and
        // Failure is rebuilt with the same error; every other state passes through unchanged.
        trendingKeywordsState = trendingKeywordsSearchUseCase.observe()
            .map { state ->
                when (state) {
                    is MediaEarningsState.Content<*> -> MediaEarningsState.Content(
                        items = (state.items as List<TrendingSearch>).map { TrendingSearchItem.fromTrendingSearch(it) }
                    )

                    is MediaEarningsState.Failure -> MediaEarningsState.Failure(error = state.error)

                    MediaEarningsState.Loading -> state
                    MediaEarningsState.NoContent -> state
                    MediaEarningsState.Offline -> state
                    else -> state
                }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = MediaEarningsState.Loading
            )
        // When any section failed, report whether the device is offline or the failure came from elsewhere.
        taxBannerState = combine(
            reviewedListState,
            trendingKeywordsState,
            taxFormState,
            transform = { reviewList, trending, taxForm ->
                val errorState = (reviewList is MediaEarningsState.Failure ||
                        reviewList is MediaEarningsState.Offline ||
                        trending is MediaEarningsState.Failure ||
                        trending is MediaEarningsState.Offline ||
                        taxForm == TaxFromState.ERROR_LOADING)

                return@combine errorState
            }
        ).map {
            // Example: reviewed list in Failure while connected gives Connected; the same failure
            // with no connection gives Disconnected; no failing section gives Idle. Checking is
            // shown until the first combined value arrives.
            if (it) {
                if (!connectionManager.isConnected())
                    ConnectionStatus.Disconnected(cause = Throwable())
                else
                    ConnectionStatus.Connected
            } else
                ConnectionStatus.Idle
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ConnectionStatus.Checking
        )
        // Earnings load once at construction; refreshAll triggers them again.
        loadEarningsSummary()
    }

    override fun openMediaItem(homeMediaItem: HomeMediaItem) {
        mainNavigationUseCase.openMedia(homeMediaItem.id)
    }

    /**
     * The single item goes to the reupload flow as a one-element list, and another attempt is
     * allowed.
     */
    override fun reuploadItem(homeMediaItem: HomeMediaItem) {
        mainNavigationUseCase.openReupload(
            item = listOf(
                SimpleUploadItem(
                    uploadId = homeMediaItem.uploadId,
                    fileName = homeMediaItem.originalFileName
                )
            ),
            mediaType = homeMediaItem.mediaType,
            allowAnotherAttempt = true
        )
    }

    override fun refreshTaxStatus() {
        // The banner-viewed event is recorded only when the current tax state fails isValid, and
        // it is checked before the reload starts.
        if (!taxFormState.value.isValid()) analyticsManager.trackEvent(AnalyticsEvent.EVENT_TAX_BANNER_VIEWED)
        viewModelScope.launch {
            taxFormValidationUseCase.reload()
        }
    }

    override fun openUploadPage() {
        mainNavigationUseCase.openUpload()
    }

    /**
     * Returns whatever dismiss returns.
     */
    override fun openRecentlyReviewed() = mainNavigationUseCase.dismiss()

    override fun openEarningsPage() {
        mainNavigationUseCase.openEarnings()
    }

    override fun searchKeyword(keyword: String) {
        // The keyword is passed unchanged to the URL builder.
        val searchUrl = consumerUrlBuilder.buildSearchUrl(keyword)
        mainNavigationUseCase.openUrl(searchUrl)
    }

    /**
     * The three refreshes start as concurrent child coroutines and are not awaited.
     * loadEarningsSummary starts its own coroutine as well, so all four run side by side. New
     * results reach the screen through the observed flows, not through this method.
     */
    override fun refreshAll() {
        viewModelScope.launch {
            refreshRequests.emit(ConnectionStatus.Checking)
            _refreshing.tryEmit(false)
            async { trendingKeywordsSearchUseCase.refresh() }
            async { homeReviewedListUseCase.refresh() }
            async { taxFormValidationUseCase.reload() }
            loadEarningsSummary()
        }
    }
}
