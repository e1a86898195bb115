package app.core

import com.miririx.api.publicv2.models.ContributorAggregateEarnings
import com.miririx.api.publicv2.models.ContributorAggregateEarningsRequest
import com.miririx.api.publicv2.models.ContributorEarnings
import com.miririx.contributor.models.AggregateEarnings
import com.miririx.contributor.models.mappers.AggregateEarningsMapper
import java.util.Date

open class EarningsRepository2(
    val remoteSource: PublicV2RemoteDataSource,
    private val store: EarningsStore? = null,
    private val userId: () -> Long = { 0L }
) {

    /**
     * builds the api request payload (ContributorAggregateEarningsRequest)
     * for the provided view type.
     * the range runs from the start of this month, the start of this week or today up to today,
     * in monthly units for this month and daily units otherwise.
     *
     * @param viewType The viewtype aka tab (THIS_MONTH, THIS_WEEK or TODAY)
     */
    fun buildRequest(viewType: EarningsType): ContributorAggregateEarningsRequest {
        // Read once so the start and end dates of one request use the same moment; for TODAY both
        // ends are the same date.
        val today: Date = today()
        val result: ContributorAggregateEarningsRequest;
        when (viewType) {
            EarningsType.THIS_MONTH -> {
                result = ContributorAggregateEarningsRequest(
                    timeAggregation = EarningsGranularity.MONTH,
                    startDate = startOfMonth(today),
                    endDate = today
                )
            }

            EarningsType.THIS_WEEK -> {
                result = ContributorAggregateEarningsRequest(
                    timeAggregation = EarningsGranularity.DAY,
                    startDate = startOfWeek(today),
                    endDate = today
                )
            }

            EarningsType.TODAY -> {
                result = ContributorAggregateEarningsRequest(
                    timeAggregation = EarningsGranularity.DAY,
                    startDate = today,
                    endDate = today
                )
            }

            else -> {
                // Any view type other than the three tabs has no date range defined and fails here
                // instead of sending a request.
                throw IllegalArgumentException("Invalid widget EarningsViewTypeEnum: ${viewType.name}")
            }
        }
        return result
    }

    /**
     * Fetches earnings using a custom api request payload (ContributorAggregateEarningsRequest)
     * Adds some post-processing capabilities like:
     * - Filling in missing months
     * - Sorting by start date in the requested direction
     * @param request the api request payload
     */
    open suspend fun fetchEarnings(request: ContributorAggregateEarningsRequest): ContributorAggregateEarnings {
        // call network end-point
        val results: ContributorAggregateEarnings = remoteSource.fetchAggregateEarnings(request);
        // Fill empty months
        if (request.shouldFillMissingMonths) {
            // Runs before sorting, so any months added by the filler are ordered together with the
            // fetched ones.
            val outEarnings =
                EarningsGapFiller.INSTANCE.fillMissingEarnings(results.aggregateEarnings, request).filterIsInstance<ContributorEarnings>().toMutableList()
            results.aggregateEarnings = outEarnings
        }
        // Apply ordering
        val sortDirection = request.sortDirection
        // With no sort direction the entries keep the order they had after the network call and
        // any month filling.
        if(sortDirection != null) {
            sortAggregateEarnings(results, sortDirection)
        }
        return results
    }

    /**
     * builds the api request payload (ContributorAggregateEarningsRequest)
     * for the provided view type (from the type of tab in the widget) and fetches the earnings for it.
     *
     * @param viewType The viewtype aka tab (THIS_MONTH, THIS_WEEK or TODAY)
     */
    open suspend fun fetchByViewType(viewType: EarningsType): ContributorAggregateEarnings {
        return fetchEarnings(buildRequest(viewType))
    }

    /**
     * sorts a collection of ContributorEarnings by start date, in the direction given by sortOrder.
     */
    open fun sortAggregateEarnings(
        resultEarnings: ContributorAggregateEarnings, sortOrder: SortOrder
    ) {
        val earningsList = resultEarnings.aggregateEarnings;
        val comparator: Comparator<ContributorEarnings> = Comparator { earnings1, earnings2 ->
            var result: Int = compareDates(earnings1.startTime, earnings2.startTime)
            // Multiplying by sortOrder.id flips the comparison, so the id is expected to be 1 for
            // ascending and -1 for descending; an id of 0 would make every pair compare equal and
            // leave the list in its original order.
            result = (result * (if (sortOrder == SortOrder.ASCENDING) 1 else -1))
            result
        }
        // Sorts the list in place, so the caller's ContributorAggregateEarnings is changed rather
        // than a sorted copy being returned.
        earningsList.sortWith(comparator)
    }

    private val gson = GsonFactory.INSTANCE.createGsonBuilder().create()

    private fun cached(date: Date): String? = store?.find(userId().toInt(), date, date)?.earnings

    fun isEarningsCached(date: Date): Boolean = cached(date) != null

    /** The day's earnings with its media; a day already stored for the user is not fetched again unless forced. */
    open suspend fun fetchAggregateEarnings(date: Date, forceFetch: Boolean): AggregateEarnings {
        val stored = if (forceFetch) null else cached(date)?.let { gson.fromJson(it, ContributorAggregateEarnings::class.java) }
        val request = ContributorAggregateEarningsRequest(EarningsGranularity.DAY, date, date, shouldEmbedMedia = true)
        val earnings = stored ?: fetchEarnings(request).also {
            store?.save(app.core.AggregateEarnings(0, userId().toInt(), date, date, gson.toJson(it)))
        }
        return with(AggregateEarningsMapper) { earnings.toUiModel() }
    }
}
