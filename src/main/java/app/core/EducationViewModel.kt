/*
 * Exposes the gaps and connection state as StateFlows and turns taps into URLs opened through
 * MainNavigationUseCase, logging an analytics event for content taps.
 */
package app.core

import com.miririx.api.web.contributor.http.UrlBuilder
import com.miririx.contributor.models.EducationGapItem
import kotlinx.coroutines.flow.StateFlow

/** The education screen's model: the content gaps read from the app's asset, and where each one leads. */
class EducationViewModel(
    private val gapProvider: GapProvider,
    private val mainNavigationUseCase: MainNavigationUseCase,
    private val connectionManager: ConnectionManager,
    private val consumerUrlBuilder: WebsiteUrlBuilder,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {
    fun getGapItems(): StateFlow<List<EducationGapItem>> = gapProvider.gaps

    fun isConnected(): StateFlow<Boolean> = connectionManager.connectedFlow

    fun navigation(): NavigationTarget = NavigationTarget(ScreenType.ACTIVITY)

    /**
     * A keyword opens the consumer site's search for it, with no analytics event.
     */
    fun onKeywordSelected(keyword: String) = mainNavigationUseCase.openUrl(consumerUrlBuilder.buildSearchUrl(keyword))

    fun onContentSelected(contentUrl: String, analyticsKey: String) {
        analyticsManager.logEvent(analyticsKey)
        mainNavigationUseCase.openUrl(websiteUrl(contentUrl))
    }

    fun onSeeAllClicked() = mainNavigationUseCase.openUrl(websiteUrl("/blog/vertical-video"))

    fun refresh() {}

    /**
     * Paths starting with "/" become a "%s"-prefixed pattern for buildContributorWebsiteUrl, so
     * "/blog/vertical-video" gives "%s/blog/vertical-video"; any other string, such as a full
     * address, is opened unchanged.
     */
    private fun websiteUrl(path: String) =
        if (path.startsWith("/")) UrlBuilder.buildContributorWebsiteUrl("%s$path", null) else path
}
