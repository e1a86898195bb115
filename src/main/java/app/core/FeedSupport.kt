/*
 * Collects small feed pieces: marker interfaces, a success-or-error DataState, the paged
 * notifications Retrofit API and its tap event, view helpers, a two-column grid spacing
 * decoration, and a text view showing the unpaid earnings amount.
 */
package app.core

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miririx.api.publicv2.models.Notification
import com.miririx.api.publicv2.models.response.BaseListResponse
import com.miririx.ui.models.NotificationCard
import retrofit2.http.GET
import retrofit2.http.Query

interface TrackedScreen

interface DeviceAware

interface ScrollableList {
    fun scrollToTop()
}

interface PagedSource {
    fun loadNextPage()
}

/**
 * Sealed, so a when over DataState covers Success, whose value may be null, and Error.
 */
sealed class DataState {
    class Success(private val value: Any?) : DataState() {
        fun data(): Any? = value
    }

    class Error(val throwable: Throwable) : DataState()
}

class NotificationListResponse : BaseListResponse<Notification>()

interface NotificationsApi {
    /**
     * Paged by query: page 2 with perPage 20 requests
     * v2/contributor/notifications?page=2&per_page=20 relative to the base URL.
     */
    @GET("v2/contributor/notifications")
    suspend fun getNotifications(@Query("page") page: Int, @Query("per_page") perPage: Int): NotificationListResponse
}

enum class FeedEvent(override val value: String) : AnalyticEvent {
    NOTIFICATION_TAPPED("Notification Tapped")
}

fun ContributorAnalyticsManager.trackNotification(isCallToAction: Boolean, card: NotificationCard, target: NavigationTarget) =
    trackEvent(FeedEvent.NOTIFICATION_TAPPED, mapOf("card_type" to card.type.tag, "call_to_action" to isCallToAction), target)

object StateViews {
    fun setActionListener(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)
}

object RecyclerViewHelper {
    fun resetScroll(recyclerView: RecyclerView) = recyclerView.scrollToPosition(0)
}

fun ResourceUtils.dimensionPixelSize(context: Context, id: Int): Int = context.resources.getDimensionPixelSize(id)

class GridSpacingDecoration(
    private val spanCount: Int,
    private val singleColumn: Boolean,
    private val horizontal: Int,
    private val vertical: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Position 0, NO_POSITION and single-column lists get column -1 and full insets; with
        // spanCount 2, positions 1 and 3 are column 0 with a halved right inset, 2 and 4 column 1
        // with a halved left; later columns keep full insets.
        val column = if (singleColumn || position <= 0) -1 else (position - 1) % spanCount
        outRect.set(if (column == 1) horizontal / 2 else horizontal, vertical, if (column == 0) horizontal / 2 else horizontal, 0)
    }
}

class EarningsSummaryView(context: Context, attrs: android.util.AttributeSet?) : android.widget.TextView(context, attrs) {
    fun bind(summary: com.miririx.api.publicv2.models.ContributorEarningsSummary?) {
        // A null summary or unpaid part sets null text, clearing the view.
        text = summary?.unpaid?.let { EarningsFormatter.formatAmount(context, it.totalAmount) }
    }
}
