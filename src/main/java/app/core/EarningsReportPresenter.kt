/*
 * Loads aggregate earnings for a selected upload date on the IO dispatcher and turns them into
 * DailyEarningsData for postData, or an empty state. Each new fetch cancels the previous one. The
 * earnings list is kept between fetches so that getMediaItemIds can later cache the media and
 * return their ids. reset refetches the current date, bypassing the cache.
 */
package app.core

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.miririx.contributor.models.AggregateEarnings
import com.miririx.contributor.models.DateRange
import com.miririx.contributor.models.EarningsPerMedia
import com.miririx.ui.models.mappers.publicv2.MediaMapper
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

open class EarningsReportPresenter(
  private val mediaDetailsCache: MediaDetailsCache,
  private val earningsRepository: EarningsRepository2,
  private val connectionManager: ConnectionManager,
) : UploadJob() {

  var selectedDate: Date? = null

  override fun setUploadDate(uploadDate: Date) {
    // Selecting the same date again does nothing, so repeated calls cause no refetch.
    if (selectedDate == uploadDate) {
      return
    }
    selectedDate = uploadDate

    fetchEarnings(uploadDate, forceFetch = false)
  }

  private val earnings: MutableList<EarningsPerMedia> = mutableListOf()

  private var fetchJob: Job? = null

  private fun AggregateEarnings.toSummary(): EarningsSummary2 {
    val aggregateEarnings = this
    val dateRange = with(DateRange) { toDateRange() }

    return EarningsSummary2(
        dateRange = dateRange,
        downloadCount = aggregateEarnings.summaryDownloadCount,
        totalAmount = aggregateEarnings.summaryTotalAmount,
    )
  }

  private fun AggregateEarnings.toReferredSummary(): EarningsSummary2? {
    val aggregateEarnings = this
    val earningsPerType = aggregateEarnings.referredEarnings

    // Zero, negative and NaN totals all fail this test, so no referred summary is built.
    if (!(earningsPerType.totalAmount > 0.0)) {
      return null
    }

    val dateRange = with(DateRange) { toDateRange() }

    return EarningsSummary2(
        dateRange = dateRange,
        downloadCount = earningsPerType.downloadCount,
        totalAmount = earningsPerType.totalAmount,
    )
  }

  private fun fetchEarnings(uploadDate: Date?, forceFetch: Boolean) {
    // Only the latest fetch may post results, so the earlier job is cancelled first.
    fetchJob?.cancel()
    fetchJob = viewModelScope.launch(Dispatchers.IO) {
      try {
        // uploadDate must be non-null; a null throws here and reaches reportError through the
        // Throwable catch.
        val isCached = earningsRepository.isEarningsCached(uploadDate!!)
        // setItems is called before the network fetch only when the date is uncached or a refresh
        // is forced.
        if (!isCached || forceFetch) {
          setItems()
        }

        val aggregateEarnings = earningsRepository.fetchAggregateEarnings(uploadDate, forceFetch)
        // If this job was cancelled while fetching, it stops here and does not overwrite newer
        // results.
        ensureActive()
        applyEarnings(aggregateEarnings)
      } catch (e: CancellationException) {
        throw e
      } catch (e: Throwable) {
        reportError(e)
      }
    }
  }

  private fun applyEarnings(aggregateEarnings: AggregateEarnings) {
    this.earnings.clear()

    // Example: with hasAggregateEarnings false and a summary total of 0.0, the empty state is
    // shown; with a total of 5.0, the data is posted.
    if (!aggregateEarnings.hasAggregateEarnings && !(aggregateEarnings.summaryTotalAmount > 0)) {
      showEmptyState()

      return
    }

    this.earnings.addAll(aggregateEarnings.nonReferredMediaEarnings)

    val mediaModels: List<EarningsPerMedia> = aggregateEarnings.nonReferredMediaEarnings
    val summary = aggregateEarnings.toSummary()
    val referredSummary = aggregateEarnings.toReferredSummary()

    val dailyEarningsData = DailyEarningsData(
        summary,
        mediaModels,
        referredSummary,
    )
    postData(dailyEarningsData)
  }

  override fun getMediaItemIds(): List<String> {
    // Earnings without a collection item are dropped before caching.
    val videoList =
        this.earnings.mapNotNull { earningsPerMedia -> earningsPerMedia.toCollectionItem() }

    // Update all the cached media
    this.mediaDetailsCache.cacheMedia(MediaMapper.from(videoList))

    return videoList.mapNotNull { it.id }
  }

  override fun isConnected(): Boolean {
    return this.connectionManager.isConnected()
  }

  override fun getDateLabel(context: Context): String {
    val locale = ContextLocale.getLocale(context)
    val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale)

    dateFormat.timeZone = LocaleSettings.getTimeZone()

    // Returns an empty string when no date has been selected.
    return selectedDate?.let(dateFormat::format) ?: ""
  }

  override fun reset() {
    // Refetches only when canRun allows it, and always with the cache bypassed.
    if (canRun()) {
      fetchEarnings(selectedDate, forceFetch = true)
    }
  }
}
