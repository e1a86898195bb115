package app.core

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.miririx.contributor.models.EarningsDetails
import com.miririx.contributor.models.TrendingSearchItem
import com.miririx.contributor.view_model.UIDataState
import com.miririx.contributor.R as MediaRes

/**
 * Collects the screen state from the view model and registers onResume, then draws the toolbar
 * above an animated area that swaps content per state. Error and Retry both reload through
 * onRefresh, while Content and Empty get the whole view model and collect their own flows.
 */
@Composable
internal fun HomeScreen(viewModel: HomeViewModel) {
    // collectAsState turns the flow into Compose State, so every emission recomposes whatever
    // reads its value.
    val screenState = viewModel.screenStateFlow.collectAsState()

    OnResumeEffect(viewModel::onResume)

    Column(modifier = Modifier.fillMaxSize()) {
        ToolbarShutterstock()
        // The target is the current ScreenState value, so any state change plays the fade
        // transition defined in contentTransform.
        AnimatedContent(
            targetState = readScreenState(screenState),
            transitionSpec = { contentTransform() },
            label = ""
        ) { targetState ->
            when (targetState) {
                is ScreenState.Loading -> Box(modifier = Modifier.fillMaxSize()) { LoadingIndicator() }
                is ScreenState.Error -> Box(modifier = Modifier.fillMaxSize()) {
                    // Reload here and retry in the Retry branch both call onRefresh, unlike
                    // EmptyContent, whose button calls retryLoad.
                    ErrorContent(stringResource(StringResources2.home_content_loading_error_title),
                        stringResource(StringResources2.home_content_loading_error_description),
                        onReload = { viewModel.onRefresh() })
                }

                is ScreenState.Content -> HomeContent(viewModel)
                is ScreenState.Retry -> RetryContent(onRetry = { viewModel.onRefresh() })
                // Matched by equality rather than an is check, so only the value ScreenState.Empty
                // itself takes this branch.
                ScreenState.Empty -> EmptyContent(viewModel)
            }
        }
    }
}

/**
 * The value is read inside the caller's composition, so HomeScreen recomposes on each new screen
 * state.
 */
private fun readScreenState(sd: State<ScreenState>): ScreenState = sd.value

/**
 * Both fades start together, so the old content is gone after 200 ms while the new content keeps
 * fading in until 400 ms.
 */
private fun AnimatedContentTransitionScope<ScreenState>.contentTransform() =
    fadeIn(animationSpec = tween(400)) togetherWith fadeOut(animationSpec = tween(200))

/**
 * Draws a 56 dp bar with a 1 dp bottom border in the onSurface color and the logo padded 16 dp
 * from the start edge. In dark theme the logo is tinted with onBackground; in light theme a null
 * filter keeps the drawable's own colors.
 */
@Composable
private fun ToolbarShutterstock() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .bottomBorder(1.dp, MaterialTheme.colors.onSurface),
        verticalArrangement = Arrangement.Center
    ) {
        val logo = painterResource(MediaRes.drawable.ic_logo)
        Image(
            logo,
            contentDescription = "",
            modifier = Modifier.padding(start = 16.dp),
            colorFilter = if (isSystemInDarkTheme()) ColorFilter.tint(MaterialTheme.colors.onBackground) else null
        )
    }
}

/**
 * Pull-to-refresh wraps the earnings header and a fixed empty message. The loading flow drives
 * both the gesture state and the indicator, so they show the same refreshing flag.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun EmptyContent(viewModel: HomeViewModel) {
    val earnings = viewModel.earningsFlow.collectAsState()
    val loading = viewModel.loadingFlow.collectAsState()

    // The remembered state survives recomposition and receives the latest loading value each time;
    // a pull calls onRefresh.
    val pullRefreshState =
        rememberPullRefreshState(refreshing = readLoading(loading), onRefresh = viewModel::onRefresh)
    Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        Column(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            verticalArrangement = Arrangement.Top
        ) {
            UnpaidEarningsComponent(earnings = readEarnings(earnings))
            EmptyContentView(
                title = stringResource(StringResources2.activity_feed_no_activity_title),
                message = stringResource(StringResources2.activity_feed_no_activity_message),
                isLoading = false,
                button = stringResource(StringResources2.common_start_here),
                showEmpty = true,
                onRetry = viewModel::retryLoad
            )
        }
        // Declared after the Column in the Box, so it draws above the content, pinned at the top
        // center.
        PullRefreshIndicator(
            refreshing = readLoading(loading),
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Uses the same pull-to-refresh setup as EmptyContent but fills a lazy list built by buildHomeList
 * from four collected flows.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun HomeContent(viewModel: HomeViewModel) {
    val earnings = viewModel.earningsFlow.collectAsState()
    val loading = viewModel.loadingFlow.collectAsState()
    val taxFormWarning = viewModel.taxFormFlow.collectAsState()
    val pullRefreshState =
        rememberPullRefreshState(refreshing = readLoading(loading), onRefresh = viewModel::onRefresh)
    val trending = viewModel.trendingFlow.collectAsState()
    Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        LazyColumn(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
            // The State holders are passed unread, so each value is read where it is used:
            // earnings inside its item, taxForm and trending while the list is built.
            buildHomeList(earnings, taxFormWarning, viewModel, trending)
        }
        PullRefreshIndicator(
            refreshing = readLoading(loading),
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

private fun readEarnings(sd: State<EarningsDetails>): EarningsDetails = sd.value

private fun readLoading(sd: State<Boolean>): Boolean = sd.value

private fun showTaxForm(sd: State<Boolean>): Boolean = sd.value

/**
 * Builds the list in a fixed order: earnings, an optional tax warning, reviewed items, an 8 dp
 * gap, trending keywords or a gap, and a 16 dp footer. String keys let items keep their identity
 * when the tax warning comes and goes.
 */
internal fun LazyListScope.buildHomeList(
    earnings: State<EarningsDetails>,
    taxForm: State<Boolean>,
    viewModel: HomeViewModel,
    trending: State<UIDataState<List<TrendingSearchItem>>>
) {
    item("UnpaidEarningsComponent") {
        UnpaidEarningsComponent(earnings = readEarnings(earnings))
    }
    // When the flag is false no item is added, so the items below move up one position while their
    // keys stay the same.
    if (showTaxForm(taxForm)) {
        item("TaxFormWarningComponent") {
            TaxFormWarningComponent(onTaxFormClick = viewModel::onTaxFormClick)
        }
    }
    item("ReviewedItemsComponent") {
        ReviewedItemsComponent(viewModel)
    }

    // Has no key, so the list identifies it only by its position.
    item { Spacer(modifier = Modifier.height(8.dp)) }

    // Only SUCCESS adds trending items; any other state adds one 8 dp spacer. Then 8 + 8 + 16 = 32
    // dp of spacers follow the reviewed items.
    when (val state = readTrendingState(trending)) {
        is UIDataState.SUCCESS -> addTrendingKeywordItems(state.items, viewModel::onSearchItemClick)
        else -> item { Spacer(modifier = Modifier.height(8.dp)) }
    }

    item("footer") { Spacer(modifier = Modifier.height(16.dp)) }
}

/**
 * Reads the trending state as the list is built, so the choice between keyword items and the
 * spacer follows each new value.
 */
private fun readTrendingState(
    state: State<UIDataState<List<TrendingSearchItem>>>
): UIDataState<List<TrendingSearchItem>> = state.value
