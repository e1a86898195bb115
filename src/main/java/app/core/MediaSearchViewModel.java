/*
 * Supplies a home and search screen model filled with fixed sample data. The main constructor
 * takes two state flows for media items and trending keywords. The no-argument constructor passes
 * a mask so both flows are replaced with generated Content lists. Earnings are a fixed value set
 * in the constructor, and the refresh, loading and summary getters build a new constant flow on
 * every call. Click handlers do nothing beyond null checks on their arguments.
 */
package app.core;

import com.miririx.contributor.models.DemandType;
import com.miririx.contributor.models.EarningsDetails;
import com.miririx.contributor.models.HomeMediaItem;
import com.miririx.contributor.models.TrendingSearchItem;
import com.miririx.ui.enums.MediaTypeEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MediaSearchViewModel extends BaseHomeViewModel {
    public static final Companion companion = new Companion(null);
    public static final int FLAGS = 8;

    public final StateFlow reInitItems;

    public final StateFlow trendingKeywords;

    public final StateFlow earnings;

    /**
     * Bit 1 of mask replaces stateFlow with mock media items and bit 2 replaces stateFlow2 with
     * mock keywords. A flow whose bit is clear is passed through unchanged, so it must then be
     * non-null.
     */
    public MediaSearchViewModel(StateFlow stateFlow, StateFlow stateFlow2, int mask, ConstructorMarker marker) {
        // Both defaults are filled before delegating, so the two-argument constructor never
        // sees a null flow when its mask bit was set.
        this(defaultItems(stateFlow, mask), defaultKeywords(stateFlow2, mask));
    }

    private static StateFlow defaultItems(StateFlow stateFlow, int mask) {
        if ((mask & 1) != 0) {
            Iterable range = new IndexRange(0, 5);
            // 10 is passed as the fallback capacity for presizing the list from the range.
            Collection items = new ArrayList<>(CollectionSizes.sizeOrDefault(range, 10));
            Iterator it = range.iterator();
            while (it.hasNext()) {
                // The cast relies on the range's iterator being an IndexIterator, and nextIndex
                // yields a primitive int with no boxing.
                int i = ((IndexIterator) it).nextIndex();
                // Even indexes become video items, so index 2 gives isVideo true and index 3 gives
                // false.
                items.add(MediaSearchViewModel.companion.createMockItem(i, i % 2 == 0));
            }
            stateFlow = StateFlowKt.MutableStateFlow(new MediaEarningsState.Content(items));
        }
        return stateFlow;
    }

    private static StateFlow defaultKeywords(StateFlow stateFlow2, int mask) {
        if ((mask & 2) != 0) {
            Iterable range2 = new IndexRange(0, 5);
            Collection keywords = new ArrayList<>(CollectionSizes.sizeOrDefault(range2, 10));
            Iterator it2 = range2.iterator();
            while (it2.hasNext()) {
                int i2 = ((IndexIterator) it2).nextIndex();
                // Each keyword is derived from its index: for index 3 this gives "3 key", RISING
                // because 3 is odd, and "300".
                keywords.add(new TrendingSearchItem(i2 + " key", i2 % 2 == 0 ? DemandType.HIGH : DemandType.RISING, String.valueOf(i2 * 100)));
            }
            // Keywords are wrapped in the same Content state type as media items, so both flows
            // share one state hierarchy.
            stateFlow2 = StateFlowKt.MutableStateFlow(new MediaEarningsState.Content(keywords));
        }
        return stateFlow2;
    }

    public MediaSearchViewModel() {
        // Mask 3 sets both bits, so both flows are generated and the null arguments are never
        // used.
        this(null, null, 3, null);
    }

    @Override
    public StateFlow getIsRefreshing() {
        // A new flow is created per call, so it stays false and collectors of separate calls never
        // share an instance.
        return StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    @Override
    public StateFlow getIsLoadingMore() {
        return StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onMediaItemClicked(HomeMediaItem homeMediaItem) {
        // Only rejects a null item; no other action follows.
        ParameterChecks.checkNotNull(homeMediaItem, "homeMediaItem");
    }

    @Override
    public void onMediaItemMenuClicked(HomeMediaItem homeMediaItem) {
        ParameterChecks.checkNotNull(homeMediaItem, "homeMediaItem");
    }

    @Override
    public void onSeeAllMediaClicked() {
    }

    @Override
    public void onEarningsClicked() {
    }

    @Override
    public void onSeeAllKeywordsClicked() {
    }

    @Override
    public void onKeywordClicked(String keyword) {
        ParameterChecks.checkNotNull(keyword, "keyword");
    }

    @Override
    public void onUploadClicked() {
    }

    @Override
    public StateFlow getEarnings() {
        return this.earnings;
    }

    @Override
    public StateFlow getReInitItems() {
        return this.reInitItems;
    }

    @Override
    public NavigationTarget getNavigationTarget() {
        // A new target is built on each call, so callers should not compare results by identity.
        return new NavigationTarget(ScreenType.ACTIVITY, null, null, 6, null);
    }

    @Override
    public StateFlow getSummary() {
        return StateFlowKt.MutableStateFlow(SummaryState.Empty.INSTANCE);
    }

    @Override
    public StateFlow getTrendingKeywords() {
        return this.trendingKeywords;
    }

    /**
     * Both flows are required non-null, and earnings is the only flow created here rather than
     * supplied, so every instance starts with the same fixed earnings details.
     */
    public MediaSearchViewModel(StateFlow<? extends MediaEarningsState> reInitItemsStateFlow, StateFlow<? extends MediaEarningsState> reTrendingKeywordsStateFlow) {
        super();
        ParameterChecks.checkNotNull(reInitItemsStateFlow, "reInitItemsStateFlow");
        ParameterChecks.checkNotNull(reTrendingKeywordsStateFlow, "reTrendingKeywordsStateFlow");
        this.reInitItems = reInitItemsStateFlow;
        this.trendingKeywords = reTrendingKeywordsStateFlow;
        this.earnings = StateFlowKt.MutableStateFlow(new EarningsDetails(null, "$12323", "52312", 1, null));
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final HomeMediaItem createMockItem(int index, boolean isVideo) {
            // The media type cycles through the enum entries by index modulo the entry count, so
            // index 5 with 3 entries picks entry 2. The cast to long happens before multiplying,
            // so the date product is computed in long arithmetic without int overflow. Index 0
            // gives the epoch.
            return new HomeMediaItem("id" + index, (MediaTypeEnum) MediaTypeEnum.getEntries().get(index % MediaTypeEnum.getEntries().size()), "previewUrl" + index, "13 august 2012", new Date((long) 543584132 * index), String.valueOf(index), "Original fileName", false, isVideo, 128, null);
        }
    }
}
