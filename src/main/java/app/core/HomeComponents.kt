/*
 * Provides the Compose pieces of the Home screen: the loading, error, retry and empty states, the
 * unpaid earnings row, the tax-form warning, the recently reviewed list read from a HomeViewModel,
 * the trending keyword rows and a bottom-border modifier. Clicks go to the given lambdas or to
 * view-model methods.
 */
package app.core

import android.view.LayoutInflater
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.miririx.contributor.models.DemandType
import com.miririx.contributor.models.EarningsDetails
import com.miririx.contributor.models.HomeMediaItem
import com.miririx.contributor.models.TrendingSearchItem

/* Stand-ins, in Kotlin, for the Home components whose decompiled Compose output (UnpaidEarningsComponentKt,
   TaxFormWarningComponentKt, EmptyContentViewKt, TrendingKeywordsComponentKt, HomeReviewedMediaComponent)
   calls mangled Compose names that Java cannot spell. */

@Composable
fun OnResumeEffect(onResume: () -> Unit) = LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = onResume)

/**
 * Takes all available space and centers an indeterminate spinner in it.
 */
@Composable
fun LoadingIndicator() = Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }

/**
 * Shows the given title and description above a retry button whose click calls onReload.
 */
@Composable
fun ErrorContent(title: String, description: String, onReload: () -> Unit) = Column(Modifier.padding(16.dp)) {
    Text(title)
    Text(description)
    Button(onClick = onReload) { Text(stringResource(StringResources.common_retry)) }
}

/**
 * Shows the no-connection title and a retry button that calls onRetry; unlike ErrorContent, all
 * its text comes from string resources.
 */
@Composable
fun RetryContent(onRetry: () -> Unit) = Column(Modifier.padding(16.dp)) {
    Text(stringResource(StringResources.common_no_connection_title))
    Button(onClick = onRetry) { Text(stringResource(StringResources.common_retry)) }
}

@Composable
fun UnpaidEarningsComponent(earnings: EarningsDetails) =
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(stringResource(StringResources2.earnings_unpaid_title))
        // The factory runs once per view: it inflates home_unpaid_earnings and stores the binding
        // in the root's tag. The update block below, which reruns on recomposition, can then reach
        // the views without looking them up again.
        AndroidView({ context ->
            BindingInit.inflate<UnpaidEarningsBinding>(LayoutInflater.from(context), R.layout.home_unpaid_earnings, null, false).let { it.root.tag = it; it.root }
        }) {
            (it.tag as UnpaidEarningsBinding).unpaidEarningsView.run {
                // Writes the earnings captured at this recomposition, so new download and amount
                // texts replace the old ones.
                downloadsText.text = earnings.downloadCount
                amountText.text = earnings.totalAmount
            }
        }
    }

@Composable
fun EmptyContentView(title: String, message: String, isLoading: Boolean, button: String, showEmpty: Boolean, onRetry: () -> Unit) {
    // Renders nothing while loading or when showEmpty is false; the message and button appear only
    // when neither holds.
    if (isLoading || !showEmpty) return
    Column(Modifier.padding(16.dp)) {
        Text(title)
        Text(message)
        Button(onClick = onRetry) { Text(button) }
    }
}

/**
 * Shows the tax form warning texts with an action button that calls onTaxFormClick.
 */
@Composable
fun TaxFormWarningComponent(onTaxFormClick: () -> Unit) = Column(Modifier.fillMaxWidth().padding(16.dp)) {
    Text(stringResource(StringResources2.tax_form_dialog_title))
    Text(stringResource(StringResources2.tax_form_dialog_description))
    TextButton(onClick = onTaxFormClick) { Text(stringResource(StringResources2.tax_form_dialog_action)) }
}

@Composable
fun ReviewedItemsComponent(viewModel: HomeViewModel) {
    val state = viewModel.reviewedListState.collectAsState().value
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(stringResource(StringResources2.trending_recently_reviewed))
            TextButton(onClick = viewModel::openRecentlyReviewed) { Text(stringResource(StringResources2.recently_reviewed_see_all)) }
        }
        // Only the Content state draws rows; every other state leaves just the title row with its
        // see-all button.
        if (state is MediaEarningsState.Content<*>) {
            // Items that are not HomeMediaItem are dropped and at most the first ten remain; with
            // 15 items, only the first 10 show.
            for (item in (state.items as List<*>).filterIsInstance<HomeMediaItem>().take(10)) {
                Row(Modifier.fillMaxWidth().clickable { viewModel.openMediaItem(item) }.padding(vertical = 4.dp)) {
                    Text(item.originalFileName, Modifier.weight(1f))
                    Text(item.updatedDateString)
                }
            }
        }
    }
}

/**
 * Adds a fixed header item, then one row per keyword, to a lazy list. The row keys are the
 * keywords, so two items with the same keyword, or a keyword equal to trendingHeader, make the
 * lazy list throw for a duplicate key.
 */
fun LazyListScope.addTrendingKeywordItems(items: List<TrendingSearchItem>, onClick: (String) -> Unit) {
    item("trendingHeader") { Text(stringResource(StringResources2.trending_content_in_demand), Modifier.padding(16.dp)) }
    items(items, key = { it.keyword }) { item ->
        Row(Modifier.fillMaxWidth().clickable { onClick(item.keyword) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(item.keyword, Modifier.weight(1f))
            // Only DemandType.HIGH shows the high label; every other demand type shows the rising
            // one.
            Text(stringResource(if (item.demandType == DemandType.HIGH) StringResources2.trending_high else StringResources2.trending_rising))
            Text(item.resultsCount, Modifier.padding(start = 16.dp))
        }
    }
}

/**
 * Draws a line behind the content along its bottom edge. The stroke is centered on that edge, so
 * half its width falls below the bounds: 2.dp at density 2 is a 4 px stroke with 2 px outside.
 */
fun Modifier.bottomBorder(width: Dp, color: Color): Modifier = drawBehind {
    drawLine(color, Offset(0f, size.height), Offset(size.width, size.height), width.toPx())
}
