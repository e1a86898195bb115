/*
 * Backs the contributor menu screen. It loads the user and three counts (collections, images,
 * videos), turns menu taps and switch changes into one-shot events, and builds referral share
 * text. Each count has its own state holder: it gets Error when offline, or LoadStateError while
 * the request runs, then LoadedState or Error. The Int getters read those holders back. loadAll
 * fetches only counts never loaded, while refresh fetches them all again, and both also load the
 * user and start the tax form check.
 */
package app.core

import android.app.Application
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.miririx.api.publicv2.models.request.ContributorImagesRequest
import com.miririx.api.web.consumer.http.UrlBuilder
import com.miririx.api.web.common.http.UrlBuilder as CommonUrlBuilder
import com.miririx.api.web.contributor.http.UrlBuilder as ContributorUrlBuilder
import com.miririx.common.exceptions.NoInternetConnectionException
import com.miririx.common.models.User
import com.miririx.contributor.fragments.more.AnalyticsUrlKey
import com.miririx.contributor.fragments.more.MoreItem
import com.miririx.contributor.fragments.more.MoreLinkKey
import com.miririx.contributor.fragments.more.ReferKey
import com.miririx.contributor.fragments.more.ToggleMoreKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Represents the screen used to show menu and available actions to logged in contributor.
 */
open class MoreViewModel(
    private val resources: Resources,
    private val application: Application,
    private val userManager: BaseUserManager,
    private val notificationsManager: NotificationsManager,
    private val collectionListUseCase: CollectionListUseCase,
    private val imagesListUseCase: ImagesListUseCase,
    private val videosListUseCase: VideosListUseCase,
    private val taxFormValidationUseCase: TaxFormValidationUseCase
) : ViewModel() {

    val userState: LiveValue<User> = LiveValue<User>()
    val dialogEvents: LiveValue<ErrorEvent<MoreLinkKey>> = LiveValue<ErrorEvent<MoreLinkKey>>()
    val shareTextEvents: LiveValue<ErrorEvent<String>> = LiveValue<ErrorEvent<String>>()
    val navigationEvents: LiveValue<ErrorEvent<AnalyticsUrlKey>> = LiveValue<ErrorEvent<AnalyticsUrlKey>>()
    val pageSizeEvents: LiveValue<ErrorEvent<Int>> = LiveValue<ErrorEvent<Int>>()
    val collectionsState: LiveValue<UiState> = LiveValue()
    val imagesCountState: LiveValue<UiState> = LiveValue()
    val videosCountState: LiveValue<UiState> = LiveValue()
    val refreshEvents = LiveValue<ErrorEvent<Any>>()
    /**
     * Reads 0 unless the state is LoadedState whose data is an Int, so before any load, while
     * loading or after an error the count is 0.
     */
    val collectionsCount: Int
        get() = (collectionsState.value as? UiState.LoadedState)?.getData() as? Int ?: 0

    val imagesCount: Int
        get() = (imagesCountState.value as? UiState.LoadedState)?.getData() as? Int ?: 0

    val videosCount: Int
        get() = (videosCountState.value as? UiState.LoadedState)?.getData() as? Int ?: 0

    /**
     * Checked fresh on each read; loadVideosCount uses it, while the other two loaders call the
     * same connectivity check directly.
     */
    val isOnline: Boolean
        get() = AppForegroundChecker.isConnected(application)

    /**
     * newValue is untyped and each handler casts it itself: a non-string for DayNightModeKey is
     * ignored, while a non-Boolean for notifications counts as false.
     */
    open fun onSwitchChanged(switchAction: ToggleMoreKey, newValue: Any) {
        when (switchAction) {
            is ToggleMoreKey.DayNightModeKey -> onPageSizeChanged(newValue)
            is ToggleMoreKey.NotificationsKey -> onNotificationsToggled(newValue)
        }
    }

    /**
     * Only ReferKey does work here; the other items are forwarded as events for the screen to
     * handle. SignOutItem posts a fresh Any as a bare signal and does not call logout itself.
     */
    open fun onMoreAction(clickAction: MoreItem) {
        when (clickAction) {
            is MoreLinkKey -> dialogEvents.postValue(ErrorEvent(clickAction))
            is ReferKey -> {
                share(clickAction)
            }
            is AnalyticsUrlKey -> {
                navigationEvents.postValue(ErrorEvent(clickAction))
            }
            is MoreItem.SignOutItem -> refreshEvents.postValue(ErrorEvent(Any()))
        }
    }

    open fun loadAll() {
        loadUser()
        // A count whose state is non-null, including one that ended in Error, is not reloaded
        // here; refresh is the path that retries it.
        if (collectionsState.value == null) {
            loadCollections()
        }

        if (imagesCountState.value == null) {
            loadImagesCount()
        }

        if (videosCountState.value == null) {
            loadVideosCount()
        }

        // The check's result is not kept; the coroutine is tied to viewModelScope, so it is
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            taxFormValidationUseCase.await()
        }
    }

    /**
     * On every return to the screen. Unlike loadAll, each count is loaded again whatever it held,
     * so items added meanwhile are counted; the user still loads once.
     */
    open fun refresh() {
        loadUser()
        loadCollections()
        loadImagesCount()
        loadVideosCount()
        viewModelScope.launch {
            taxFormValidationUseCase.await()
        }
    }

    open fun loadCollections() {
        // When offline, Error is posted and no request starts, so the state never passes through
        // the pending value.
        if (!AppForegroundChecker.isConnected(application)) {
            collectionsState.postValue(UiState.Error(NoInternetConnectionException()))
            return
        }

        // Posted before launching so observers see a pending state; an Empty result posts this
        // same value, so an empty answer looks like a load still pending.
        collectionsState.postValue(UiState.LoadStateError())
        viewModelScope.launch {
            // The use case result is cast to ApiResult; Found carries the count as data, which
            // collectionsCount later reads.
            val uiState = when (val result = collectionListUseCase.countCollections() as ApiResult<*>) {
                is ApiResult.Found -> UiState.LoadedState(result.data)
                ApiResult.Empty -> UiState.LoadStateError()
                is ApiResult.Failure -> UiState.Error(result.error)
            }
            collectionsState.postValue(uiState)
        }
    }

    open fun loadImagesCount() {
        if (!AppForegroundChecker.isConnected(application)) {
            imagesCountState.postValue(UiState.Error(NoInternetConnectionException()))
            return
        }

        imagesCountState.postValue(UiState.LoadStateError())
        viewModelScope.launch {
            try {
                // Only the total count is needed, so a single item is requested.
                val request = ContributorImagesRequest(1, 1)
                val response = imagesListUseCase.getImages(request)
                // The response total, not the one-item page, is the count: a total of 250 posts
                // LoadedState(250), and imagesCount returns 250 if that total is an Int.
                imagesCountState.postValue(UiState.LoadedState(response.totalCount))
            } catch (e: Exception) {
                // Any exception from the request becomes an Error state instead of escaping the
                // coroutine.
                imagesCountState.postValue(UiState.Error(e))
            }
        }
    }

    open fun loadVideosCount() {
        if (!isOnline) {
            videosCountState.postValue(UiState.Error(NoInternetConnectionException()))
            return
        }

        videosCountState.postValue(UiState.LoadStateError())
        viewModelScope.launch {
            try {
                // Whatever the use case returns is posted as the count; videosCount reads it only
                // when it is an Int.
                val totalItems = videosListUseCase.await()
                videosCountState.postValue(UiState.LoadedState(totalItems))
            } catch (e: Exception) {
                videosCountState.postValue(UiState.Error(e))
            }
        }
    }

    /**
     * Nothing is posted back to this view model's holders when logout finishes.
     */
    open fun logout() {
        viewModelScope.launch {
            userManager.logout()
        }
    }

    /**
     * Both texts wrap a referral URL built from a site URL, the user's id as text and the same
     * fixed tag. Customers get the user's profile URL on the consumer site, built from userName,
     * while contributors get the contributor site root.
     */
    open fun buildShareText(shareAction: ReferKey, user: User): String {
        val shareText = when (shareAction) {
            is ReferKey.ReferCustomerKey -> resources.getString(
                R.string.more_refer_customer_share_description,
                CommonUrlBuilder.buildReferralUrl(
                    UrlBuilder.buildConsumerWebsiteContributorProfileUrl(null, user.userName),
                    user.userId.toString(),
                    "ctrbreferral-link"
                )
            )

            is ReferKey.ReferContributorKey -> resources.getString(
                R.string.more_refer_contributor_share_description,
                CommonUrlBuilder.buildReferralUrl(
                    ContributorUrlBuilder.buildContributorWebsiteRootUrl(null),
                    user.userId.toString(),
                    "ctrbreferral-link"
                )
            )

            else -> ""
        }
        return shareText
    }

    /**
     * The value sets the night mode: a string such as "2" becomes 2 and is stored through
     * AppContext. Non-string or non-numeric values do nothing and post no event.
     */
    open fun onPageSizeChanged(newValue: Any) {
        (newValue as? String)?.let {

            it.toIntOrNull()?.let {

                AppContext.setNightMode(application, it)
                // Applies the mode as AppContext returns it after storing, not the parsed number
                // directly.
                AppCompatDelegate.setDefaultNightMode(AppContext.getNightMode(application))

                // Fire common event to all observers.
                pageSizeEvents.postValue(ErrorEvent(it))
            }
        }
    }

    open fun onNotificationsToggled(newValue: Any) {
        // Anything that is not a Boolean, null included, turns notifications off.
        val enabled = (newValue as? Boolean) ?: false
        notificationsManager.showNotification(enabled)
    }

    open fun share(shareAction: ReferKey) {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on IO; when there is no user, no share text event is posted.
            val user = userManager.getUser() ?: return@launch
            val shareText = buildShareText(shareAction, user)
            shareTextEvents.postValue(ErrorEvent(shareText))
        }
    }

    open fun loadUser() {
        // The check runs on the calling thread before the IO fetch, so once a user has been
        // posted, later loadAll and refresh calls do not fetch again.
        if (userState.value == null) {
            viewModelScope.launch(Dispatchers.IO) {
                userState.postValue(userManager.getUser())
            }
        }
    }

}
