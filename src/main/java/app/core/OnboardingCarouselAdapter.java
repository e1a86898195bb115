/*
 * Pager adapter that shows onboarding title and subtitle pages. When looping, it pads the page
 * count with one extra page at each end and maps pager positions back to list indices through
 * wrapPosition. Destroyed pages are kept in viewCache under the key from getCacheKey so that
 * instantiateItem can reuse them; since that key is always 0, at most one spare view is kept.
 * Looping applies only while loopEnabled is set and the list has more than one section, and
 * notifyDataSetChanged sets suppressCache so views torn down during a refresh are dropped.
 */
package app.core;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miririx.ui.models.OnboardingCarouselSection;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingCarouselAdapter extends LoopingPagerAdapter<OnboardingCarouselSection> {
    public final Context context;
    public List<OnboardingCarouselSection> items;
    /**
     * True only while notifyDataSetChanged runs; destroyItem skips caching while it is set.
     */
    public boolean suppressCache;
    public SparseArray viewCache;
    public boolean loopEnabled = true;
    public boolean hasMultipleSections = true;

    public OnboardingCarouselAdapter(Context context, List<OnboardingCarouselSection> list) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "items");
        this.context = context;
        this.items = list;
        this.viewCache = new SparseArray();
        loopEnabled = true;
        hasMultipleSections = true;
        // Resets the cache and recomputes hasMultipleSections from the list, so the flag values
        // set just above do not last.
        setItems(items);
    }

    private final void setItems(List<OnboardingCarouselSection> items) {
        this.items = items;
        this.viewCache = new SparseArray();
        List<OnboardingCarouselSection> list = this.items;
        // A null list counts as size 0, so looping is off for null, empty and single-item lists.
        hasMultipleSections = (list != null ? list.size() : 0) > 1;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(obj, "object");
        if (loopEnabled && hasMultipleSections) {
            position = wrapPosition(position);
        }
        viewGroup.removeView((View) obj);
        if (suppressCache) {
            return;
        }
        // Overwrites any view already held under the same key.
        viewCache.put(getCacheKey(position), obj);
    }

    @Override
    public int getCount() {
        List<OnboardingCarouselSection> list = items;
        int size = list != null ? list.size() : 0;
        // One extra page at each end when looping.
        return (loopEnabled && hasMultipleSections) ? size + 2 : size;
    }

    @Override
    public int getItemPosition(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "object");
        // Returning -2 (PagerAdapter.POSITION_NONE) makes the pager destroy and recreate every
        // page on notifyDataSetChanged.
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        if (loopEnabled && hasMultipleSections) {
            position = wrapPosition(position);
        }
        int cacheKey = getCacheKey(position);
        Object obj = viewCache.get(cacheKey, null);
        // Reuses the cached view when there is one and inflates a new one otherwise; the slot is
        // then cleared so one view is never handed out twice.
        View sectionView = obj == null ? inflateSectionView(viewGroup) : (View) viewCache.get(cacheKey);
        viewCache.remove(cacheKey);
        bindSection(sectionView, position);
        viewGroup.addView(sectionView);
        return sectionView;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "object");
        return view == obj;
    }

    @Override
    public void notifyDataSetChanged() {
        // Views destroyed during the refresh are not kept for reuse.
        suppressCache = true;
        super.notifyDataSetChanged();
        suppressCache = false;
    }

    public final void bindSection(View view, int position) {
        // A position outside the list gives a null section, so both text views are given null
        // text.
        OnboardingCarouselSection section = getSection(position);
        TextView titleView = view != null ? (TextView) view.findViewById(R.id.tv_title) : null;
        TextView subtitleView = view != null ? (TextView) view.findViewById(R.id.tv_subtitle) : null;
        if (titleView != null) {
            titleView.setText(section != null ? section.getTitle() : null);
        }
        if (subtitleView == null) {
            return;
        }
        subtitleView.setText(section != null ? section.getSubtitle() : null);
    }

    public final OnboardingCarouselSection getSection(int index) {
        if (index < 0) {
            return null;
        }
        List<OnboardingCarouselSection> list = items;
        int size = list != null ? list.size() : 0;
        if (index >= size) {
            return null;
        }
        List<OnboardingCarouselSection> list2 = items;
        if (list2 != null) {
            return list2.get(index);
        }
        return null;
    }

    @Override
    public int realCount() {
        return items != null ? items.size() : 0;
    }

    // All pages share one cache slot.
    public int getCacheKey(int position) {
        return 0;
    }

    // Maps a looped pager position to an index into items.
    public final int wrapPosition(int position) {
        if (!loopEnabled || !hasMultipleSections) {
            return position;
        }
        // With 3 items getCount is 5: position 0 maps to 2 (the last item), positions 1 to 3 map
        // to 0 to 2, and 4 exceeds getCount() - 2 = 3, so it maps to 0.
        if (position == 0) {
            return getCount() - 3;
        }
        return position > getCount() - 2 ? 0 : position - 1;
    }

    public final View inflateSectionView(ViewGroup container) {
        // Inflated without attaching; instantiateItem adds it to the container itself.
        View viewInflate = LayoutInflater.from(this.context).inflate(R.layout.item_onboarding_carousel_section, container, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "inflate(...)");
        return viewInflate;
    }
}
