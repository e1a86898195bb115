/*
 * Lays out RecyclerView items as a mosaic of spans. fillLayout walks positions from the first
 * position of anchorSpan and stacks each item across the scroll axis until it would pass
 * getOrthogonalEnd(). When that happens, it moves offset forward by the previous item's size and
 * starts the next span. Item sizes and the position-to-span mapping come from the shared
 * MosaicLayoutCache, and all axis math goes through OrientationHelper, so both must match the
 * orientation field. u1 restores any pending state, prepares the cache, picks an anchor and fills;
 * scrollItems refills toward START or END before shifting children. anchorPosition, anchorSpan,
 * pendingOffset and needsReset carry the anchor between these calls.
 */
package com.miririx.recyclerview.layoutmanagers;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import common.ItemSize;
import common.MosaicLayoutCache;
import common.Orientation;
import common.OrientationHelper;

/**
 * BaseMosaicLayoutManager is the base class that provides scrolling and layout functionality to
 * {@link RecyclerView} items. BaseMosaicLayoutManager requires an implementation of
 * {@link OrientationHelper} to abstract orientation-specific operations.
 */
public class BaseMosaicLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Passed to fillLayout. START and END come from scrollItems: they shift the starting offset by
     * one item size and change the stop test. START also pulls the start back by availableSpace.
     * NONE is the plain fill used by u1.
     */
    public enum FillDirection {NONE, START, END}

    /**
     * Set to VERTICAL in initLayout, where the helper and the cache are built for it. Assigning
     * this field alone leaves orientationHelper and layoutCache set up for the old value.
     */
    public Orientation orientation;
    /**
     * Callers here treat -1 from getFirstPositionInSpan or getSpanForPosition as no match and fall
     * back to a valid span.
     */
    public MosaicLayoutCache layoutCache;
    /**
     * In fillLayout, getSize and getDecoratedStart measure along the scroll axis (the offset), and
     * the getOrthogonal* methods measure across it (cursorOrthogonal).
     */
    public OrientationHelper orientationHelper;
    /**
     * position of anchor view.
     */
    public int anchorPosition;
    /**
     * anchor row.
     */
    public int anchorSpan;
    /**
     * Offset of anchor item.
     * Used by state saving.
     */
    public int pendingOffset;
    /**
     * RecyclerView being controlled by this {@link BaseMosaicLayoutManager}
     */
    public RecyclerView recyclerView;
    /**
     * Set by z1 and consumed once by restorePendingState at the start of the next u1. While it is
     * set, A1 returns a copy of it instead of reading the children.
     */
    public SavedState pendingSavedState;
    /**
     * Set by V1, and by u1 when the anchor is out of range. The next u1 then keeps the anchor if
     * there are no children, or uses a zero reference offset if children exist, and clears the
     * flag.
     */
    public boolean needsReset;

    public BaseMosaicLayoutManager() {
        initLayout();
    }

    /**
     * Takes a snapshot of the first child h0(0): its position, its start minus the start padding,
     * and the adapter's j() id for that position when the adapter's i() is nonzero. With no
     * children the position is cleared, so hasSavedPosition() is false on restore.
     */
    @Override
    public Parcelable A1() {

        // A state restored but not yet laid out is handed back as a copy, so saving again before
        // layout keeps it.
        if (pendingSavedState != null) {
            return new SavedState(pendingSavedState);
        }

        SavedState savedState = new SavedState();
        if (i0() > 0) {
            View referenceChild = h0(0);
            savedState.orientation = getOrientation();
            savedState.position = C0(referenceChild);
            // Example: child start 40 with start padding 16 gives offset 24; restorePendingState
            // later feeds this value back through pendingOffset.
            savedState.offset = orientationHelper.getDecoratedStart(referenceChild) - orientationHelper.getStartAfterPadding();

            // -1 is the same value as RecyclerView.NO_ID. restorePendingState compares this id
            // against the adapter's id before reusing the position.
            savedState.itemId = -1;

            if(savedState.position != -1
                    && recyclerView != null
                    && recyclerView.getAdapter() != null
                    && recyclerView.getAdapter().i() != 0){

                savedState.itemId = recyclerView.getAdapter().j(savedState.position);
            }

        } else {
            savedState.clearPosition();
        }

        return savedState;
    }

    @Override
    public boolean H() {
        return isHorizontal();
    }

    @Override
    public boolean I() {
        return isVertical();
    }

    @Override
    public int U1(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollItems(dx, recycler, state);
    }

    /**
     * Positions not below x0() are ignored. Until the cache is computed, the anchor falls back to
     * position 0 and span 0. needsReset makes the next u1 keep this anchor even when it has no
     * children.
     */
    @Override
    public void V1(int position) {

        if (position >= x0()){
            return;
        }

        this.needsReset = true;

        int anchor = 0;
        int span = 0;
        if (layoutCache.isComputed()) {
            anchor = position;
            span = layoutCache.getSpanForPosition(position);
        }

        this.anchorPosition = anchor;
        this.anchorSpan = span;

        H1();
        R1();
    }

    @Override
    public int W1(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollItems(dy, recycler, state);
    }

    /**
     * onAdapterChanged runs before resetState, which then drops the anchor, the pending state and
     * the cache contents.
     */
    @Override
    public void b1(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        onAdapterChanged(newAdapter);
        resetState();
    }

    @Override
    public RecyclerView.LayoutParams c0() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Keeps the RecyclerView so that A1 and restorePendingState can read adapter ids; f1 clears
     * the reference together with the cache items.
     */
    @Override
    public void d1(RecyclerView view) {
        super.d1(view);
        onAdapterChanged(view.getAdapter());
        recyclerView = view;
    }

    @Override
    public void f1(RecyclerView view, RecyclerView.Recycler recycler) {
        super.f1(view, recycler);
        clearLayoutCache();
        recyclerView = null;
    }

    /**
     * Skips invalidation only when the itemCount items end exactly at x0(). For example, x0() 10,
     * itemCount 3 and positionStart 7 keep the cache, while positionStart 2 invalidates it.
     */
    @Override
    public void o1(RecyclerView recyclerView, int positionStart, int itemCount) {
        super.o1(recyclerView, positionStart, itemCount);
        if (positionStart != x0() - itemCount) {
            invalidateLayout();
        }
    }

    @Override
    public void p1(RecyclerView recyclerView) {
        super.p1(recyclerView);
        invalidateLayout();
    }

    @Override
    public void q1(RecyclerView recyclerView, int positionStart, int itemCount, int itemCountPayload) {
        super.q1(recyclerView, positionStart, itemCount, itemCountPayload);
        invalidateLayout();
    }

    @Override
    public void r1(RecyclerView recyclerView, int positionStart, int itemCount) {
        super.r1(recyclerView, positionStart, itemCount);
        invalidateLayout();
    }

    @Override
    public void s1(RecyclerView recyclerView, int positionStart, int itemCount) {
        super.s1(recyclerView, positionStart, itemCount);
        invalidateLayout();
    }

    /**
     * Empty hook, called from b1 and d1 with the new adapter.
     */
    public void onAdapterChanged(RecyclerView.Adapter adapter) {}

    /**
     * Only when there are no children does this refresh the cache's orthogonal space (width when
     * vertical, height when horizontal). If x0() is positive, it also sets the item margins
     * measured from position 0. When children are present the cache is left as it is.
     */
    public void prepareLayout(RecyclerView.Recycler recycler) {

        if (i0() == 0) {

            if (isVertical()) {
                layoutCache.setAvailableWidth(orientationHelper.getOrthogonalSpace());
            } else {
                layoutCache.setAvailableHeight(orientationHelper.getOrthogonalSpace());
            }

            if (x0() > 0) {
                ItemSize itemSize = measureItemSize(recycler);
                layoutCache.setItemMargins(itemSize);
            }
        }
    }

    /**
     * Gets the view for position 0 from recycler.o and runs it through z and X0. It then sums the
     * layout margins and the rect filled by G on each axis before passing the view to U. Example:
     * margins 4 and 4 plus rect top and bottom 2 and 2 give a heightMargin of 12.
     */
    public ItemSize measureItemSize(RecyclerView.Recycler recycler) {
        View view = recycler.o(0);
        z(view);
        X0(view, 0, 0);

        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams)view.getLayoutParams();
        Rect rect = new Rect();
        G(view, rect);
        int heightMargin = p.topMargin + p.bottomMargin + rect.top + rect.bottom;
        int widthMargin = p.leftMargin + p.rightMargin + rect.left + rect.right;

        U(view, recycler);

        return new ItemSize(widthMargin, heightMargin);
    }

    public OrientationHelper createOrientationHelper(Orientation orientation) {
        return OrientationHelper.create(this, orientation);
    }

    /**
     * Subtracts the same margin sums from the cached size, so that params plus margins equal the
     * cache entry. Example: item width 200 with widthMargin 12 gives a params width of 188.
     */
    public void applyItemSize(View view, ItemSize itemSize) {
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams)view.getLayoutParams();
        Rect rect = new Rect();
        G(view, rect);
        int heightMargin = p.topMargin + p.bottomMargin + rect.top + rect.bottom;
        int widthMargin = p.leftMargin + p.rightMargin + rect.left + rect.right;

        view.getLayoutParams().width = itemSize.getWidth() - widthMargin;
        view.getLayoutParams().height = itemSize.getHeight() - heightMargin;
    }

    /**
     * Called from f1, so a detached manager holds no cached items.
     */
    public void clearLayoutCache() {
        layoutCache.setItems(null);
    }

    /**
     * @return {@link Orientation} of RecyclerView
     */
    public Orientation getOrientation() {
        return this.orientation;
    }

    /**
     * Calculate the position of every {@link RecyclerView} item and layout them.
     */
    public int fillLayout(FillDirection fillDirection, int availableSpace, int referenceOffset, RecyclerView.Recycler recycler, RecyclerView.State state) {

        // Filling always begins at the first position of anchorSpan, not at anchorPosition.
        // anchorPosition keeps its old value until the children have been keyed below.
        int position = layoutCache.getFirstPositionInSpan(anchorSpan);

        // The span has no position, for example after scrollItems has incremented anchorSpan past
        // the last span. The span is clamped to the last one; Math.max keeps it at 0 when
        // getSpanCount() is 0.
        if (position == -1) {
            anchorSpan = Math.max(0, layoutCache.getSpanCount() - 1);
            position = layoutCache.getFirstPositionInSpan(anchorSpan);
            anchorPosition = position;
            H1();
        }

        // We first detach all existing views by sparing them in a array of positions
        SparseArray<View> cachedViews = new SparseArray<>(i0());

        // With no children, the fill starts at the start padding plus referenceOffset. With
        // children, the first child's start replaces that value, so referenceOffset only matters
        // on an empty layout.
        int offset = orientationHelper.getStartAfterPadding() + referenceOffset;
        int orthogonalOffset = orientationHelper.getOrthogonalStart();

        if (i0() != 0) {

            View anchorView = h0(0);
            offset = orientationHelper.getDecoratedStart(anchorView);

            // The old anchor is not the start of its span. START moves back by the size of the
            // item before it, and END moves forward by its own size. Example: child start 0, END,
            // anchor item size 300 gives offset 300.
            if (anchorPosition != position) {
                switch (fillDirection) {
                    case START:
                        ItemSize itemSize = layoutCache.getItemSize(anchorPosition - 1);
                        offset = offset - orientationHelper.getSize(itemSize);
                        break;
                    case END:
                        ItemSize tStem = layoutCache.getItemSize(anchorPosition);
                        offset = offset + orientationHelper.getSize(tStem);
                        break;
                    case NONE:
                    default:
                        break;
                }
            }

            // Children are keyed by the old anchorPosition plus their index, which relies on them
            // being consecutive positions. Each is then passed to V so it can be re-attached or
            // handed back after the loop.
            for (int i = 0; i < i0(); i++) {
                cachedViews.put(anchorPosition + i, h0(i));
            }

            for (int i = 0; i < cachedViews.size(); i++) {
                V(cachedViews.valueAt(i));
            }
        }

        anchorPosition = position;
        // A restored offset is applied once and then cleared, so later fills start from the
        // children again.
        offset += pendingOffset;
        pendingOffset = 0;

        // START moves back by availableSpace only if the result stays positive. For example,
        // offset 500 with availableSpace 120 gives 380, but offset 100 stays 100.
        if(fillDirection == FillDirection.START){
            offset = offset - availableSpace > 0 ? offset - availableSpace : offset;
        }

        int cursorOrthogonal = orthogonalOffset;

        // We loop all item positions starting from anchort position
        for (; position < state.c(); position++) {
            // Try to recycle View from the catched view map
            View view = cachedViews.get(position);
            // Tracks whether this position's view came from cachedViews, which decides below
            // between laying it out and re-attaching it.
            boolean isReused = true;

            if (view == null) {
                isReused = false;
                view = recycler.o(position);
            }

            ItemSize itemSize = layoutCache.getItemSize(position);

            // if it does not fit in the span anymore, jump to next stem
            if (cursorOrthogonal + orientationHelper.getOrthogonalSize(itemSize) > orientationHelper.getOrthogonalEnd()) {
                // The span is closed: offset moves forward by the previous item's size, and the
                // cursor returns to the orthogonal start. Example: across space 0 to 1000 with
                // items 400 wide, items sit at 0 and 400, and a third item at 800 would end at
                // 1200, so it starts the next span.
                ItemSize prevItemSize = layoutCache.getItemSize(position - 1);
                offset = offset + orientationHelper.getSize(prevItemSize);
                cursorOrthogonal = orthogonalOffset;
            }

            // END lets filling run to getEnd() plus twice availableSpace, while START and NONE
            // stop at getEnd(). Example: with end 1000, END and availableSpace 50 stop once offset
            // reaches 1100.
            boolean abort = false;
            switch (fillDirection) {
                case END:
                    if (offset >= availableSpace + orientationHelper.getEnd() + (availableSpace)) {
                        abort = true;
                    }
                    break;
                case START:
                    abort = offset >= orientationHelper.getEnd();
                    break;
                case NONE:
                default:
                    abort = offset >= orientationHelper.getEnd();
                    break;
            }
            if (abort) {
                break;
            }

            // item is brand new, lay it out
            if (!isReused) {

                // The view's params are set from the cache before X0. Its box runs along the axis
                // from offset for getSize, and across from cursorOrthogonal for getOrthogonalSize.
                z(view);
                applyItemSize(view, itemSize);
                X0(view, 0, 0);

                int left = offset;
                int top = cursorOrthogonal;
                int right = offset + orientationHelper.getSize(itemSize);
                int bottom = cursorOrthogonal + orientationHelper.getOrthogonalSize(itemSize);

                orientationHelper.layoutDecorated(view, left, right, top, bottom);
            } else {
                // this view is cached, just re-attach it
                D(view);
                // remove this entry from the cache so we know what to do with it later
                cachedViews.remove(position);
            }

            // The cursor also moves for re-attached views, so later items in the span land after
            // them.
            cursorOrthogonal = cursorOrthogonal + orientationHelper.getOrthogonalSize(itemSize);
        }

        // the remaining views in the cached map are no longer needed
        for (int i = 0; i < cachedViews.size(); i++) {
            // Views still in the map were not re-attached in this pass.
            recycler.G(cachedViews.valueAt(i));
        }

        // Returns the end of the last child, or 0 if there is none. scrollItems uses it as the
        // limit for one scroll step, and u1 uses it to find space left before getEnd().
        int endOffset = 0;

        if (i0() > 0) {
            View view = h0(i0() - 1);
            endOffset = orientationHelper.getDecoratedEnd(view);
        }

        // return the max distance for scrolling
        return endOffset;
    }

    /**
     * Reset this {@link BaseMosaicLayoutManager} orientation and invalidates the {@link MosaicLayoutCache}
     */
    public void initLayout() {
        // Any previous cache and helper are replaced, so earlier sizes and spans are discarded.
        this.orientation = Orientation.VERTICAL;
        this.orientationHelper = createOrientationHelper(this.orientation);
        this.layoutCache = new MosaicLayoutCache();
        this.layoutCache.setOrientation(this.orientation);
    }

    /**
     * Called when {@link RecyclerView} should add, detach and perform other actions on the {@link View} items.
     */
    @Override
    public void u1(RecyclerView.Recycler recycler, RecyclerView.State state) {

        // Runs first so that the anchorPosition and pendingOffset it restores feed the choices
        // below. Its result only tells whether a pending state existed.
        boolean isPendingState = restorePendingState();

        prepareLayout(recycler);

        // x0() is compared with positions below. Zero means there is nothing to lay out, so the
        // children go to T and layout stops here.
        int spanCount = x0();

        if (spanCount == 0) {
            T(recycler);
            return;
        }

        // An anchor at or past x0() restarts at 0 and 0. needsReset stops the branch below from
        // overriding it.
        if (this.anchorPosition >= spanCount) {
            this.anchorPosition = 0;
            this.anchorSpan = 0;
            this.needsReset = true;
        }

        int referenceOffset = 0;
        // With no children, only a restored state or a scroll-to-position keeps its anchor;
        // otherwise layout starts at item 0.
        if (i0() == 0) {

            if (isPendingState || needsReset) {
                needsReset = false;

                anchorSpan = layoutCache.getSpanForPosition(anchorPosition);

                if (anchorSpan == -1) {
                    anchorSpan = 0;
                }
            } else {
                anchorPosition = 0;
                anchorSpan = 0;
            }
        } else {
            View anchorView = h0(0);
            if (!needsReset) {
                referenceOffset = orientationHelper.getDecoratedStart(anchorView) - orientationHelper.getStartAfterPadding();
            } else {
                needsReset = false;

                referenceOffset = 0;
            }
        }

        int totalLength = 0;
        T(recycler);

        totalLength = fillLayout(FillDirection.NONE, 0, referenceOffset, recycler, state);
        // space is the gap between the last child's end and getEnd(). It is scrolled back only
        // when both the anchor and the reference offset are nonzero. Example: end 1000 and last
        // child end 800 give scrollItems(-200).
        int space = orientationHelper.getEnd() - totalLength;

        boolean scroll = space > 0 && anchorPosition != 0 && referenceOffset != 0;

        if (scroll) {
            scrollItems(space * -1, recycler, state);
        }

        // onLayoutCompleted is skipped when state.f() is true.
        if(!state.f()){
            orientationHelper.onLayoutCompleted();
        }
    }

    /**
     * Called from b1. It invalidates the cache and puts the anchor, the pending offset, the
     * pending state and needsReset back to their starting values.
     */
    public void resetState() {

        H1();

        invalidateLayout();

        anchorPosition = 0;
        anchorSpan = 0;
        pendingOffset = 0;
        pendingSavedState = null;
        needsReset = false;
    }

    /**
     * Every item-change hook above funnels here, except o1 in its one case where the range ends at
     * x0().
     */
    public void invalidateLayout() {
        layoutCache.invalidate();
        R1();
    }

    /**
     * Restore state if any pended one.
     */
    public boolean restorePendingState() {

        if (pendingSavedState == null) {
            return false;
        }

        // The saved position is reused only if it is still below x0() and the adapter's id there
        // equals the saved id. Otherwise the anchor stays as it is, but the state is still
        // consumed.
        if (pendingSavedState.hasSavedPosition()
                && recyclerView != null
                && recyclerView.getAdapter() != null
                && pendingSavedState.position < x0()) {

            long itemId =  recyclerView.getAdapter().j(pendingSavedState.position);
            if(itemId != -1 && pendingSavedState.itemId == itemId){

                this.anchorPosition = pendingSavedState.position;
                // A null or different saved orientation gives 0, because equals returns false.
                this.pendingOffset = getOrientation().equals(pendingSavedState.orientation) ?
                        pendingSavedState.offset : 0;
            }
        }

        // Returns true whenever a state was pending, even one that was rejected, so u1 keeps the
        // current anchor.
        pendingSavedState = null;
        return true;
    }

    /**
     * Scrolls contents on the orientations axes
     *
     * @param amount   of pixels to scroll
     * @return amount of scrolled pixels
     */
    public int scrollItems(int amount, RecyclerView.Recycler recycler, RecyclerView.State state) {

        // With no children there is nothing to shift, so the step is 0.
        if (i0() == 0) {
            return 0;
        }

        View anchor = h0(0);
        View endPoint = h0(i0() - 1);

        int maxDistance;
        int delta = 0;

        // Forward with the last position on screen: the limit is the last child's end minus
        // getEnd() minus the end padding, floored at 0. Example: end 1100, getEnd() 1000, padding
        // 20 gives 80.
        if (amount > 0) {
            if (anchorPosition + i0() >= x0()) {
                maxDistance = orientationHelper.getDecoratedEnd(endPoint) - orientationHelper.getEnd() - orientationHelper.getEndPadding();
                maxDistance = Math.max(0, maxDistance);
            } else {

                // When the first child's end would pass 0, its span leaves, so anchorSpan advances
                // before the END fill. If only the last child would come inside getEnd(), the fill
                // keeps the span. Otherwise the limit is getEnd().
                if (orientationHelper.getDecoratedEnd(anchor) - amount <= 0) {
                    anchorSpan++;
                    maxDistance = fillLayout(FillDirection.END, Math.abs(amount), 0, recycler, state);
                } else if (orientationHelper.getDecoratedEnd(endPoint) - amount < orientationHelper.getEnd()) {
                    maxDistance = fillLayout(FillDirection.END, Math.abs(amount), 0, recycler, state);
                } else {
                    maxDistance = orientationHelper.getEnd();
                }
            }
        } else {
            // Backward at span 0: the limit comes from the first child's start and the start
            // padding. Otherwise anchorSpan steps back, or the span is kept, before a START fill.
            if(anchorSpan == 0
                    && orientationHelper.getDecoratedStart(anchor) - amount >= 0){
                maxDistance = -orientationHelper.getDecoratedStart(anchor) + orientationHelper.getStartAfterPadding();
            } else if (orientationHelper.getDecoratedStart(anchor) - amount >= 0) {
                anchorSpan--;
                maxDistance = fillLayout(FillDirection.START, Math.abs(amount), 0, recycler, state);
            } else if (orientationHelper.getDecoratedStart(endPoint) - amount > orientationHelper.getEnd()) {
                maxDistance = fillLayout(FillDirection.START, Math.abs(amount), 0, recycler, state);
            } else {
                maxDistance = orientationHelper.getEnd();
            }
        }

        // A forward step is shortened by how far the last child would end short of getEnd().
        // Example: end 1000, child end 1050, amount 100 gives overflow 50 and delta 50.
        if (amount > 0) {
            View endView = h0(i0() - 1);
            int bottomOverflow = orientationHelper.getEnd() - (orientationHelper.getDecoratedEnd(endView) - amount);

            if (bottomOverflow > 0) {
                delta = amount - bottomOverflow;
            } else {
                delta = amount;
            }
        } else {
            delta = amount;
        }

        // The step is then capped at maxDistance in the sign of amount, and children move by
        // -delta. Example: amount 100 and maxDistance 30 return 30.
        if (Math.abs(delta) > maxDistance) {
            delta = (int) Math.signum(amount) * maxDistance;
        }

        orientationHelper.offsetChildren(-delta);

        return delta;
    }

    /**
     * Check whether this {@link BaseMosaicLayoutManager}'s orientation is horizontal
     *
     * @return Whether {@link #getOrientation()} is {@link Orientation#HORIZONTAL}
     */
    public boolean isHorizontal() {
        return this.orientation == Orientation.HORIZONTAL;
    }

    /**
     * Check whether this {@link BaseMosaicLayoutManager}'s orientation is vertical
     *
     * @return Whether {@link #getOrientation()} is {@link Orientation#VERTICAL}
     */
    public boolean isVertical() {
        return this.orientation == Orientation.VERTICAL;
    }

    @Override
    public void z1(Parcelable state) {
        if (state instanceof SavedState) {
            pendingSavedState = (SavedState) state;
            R1();
        }
    }

    /**
     * Position -1 with NO_ID means no anchor, and hasSavedPosition needs both a position and an
     * id.
     */
    public static class SavedState implements Parcelable {

        public Orientation orientation;
        public long itemId = RecyclerView.NO_ID;
        public int position = -1;
        public int offset;

        public void clearPosition() {
            position = -1;
            itemId = RecyclerView.NO_ID;
        }

        public boolean hasSavedPosition() {
            return position >= 0 && itemId != RecyclerView.NO_ID;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // Orientation is written as its ordinal, or -1 for null, and read back through
            // Orientation.values(), so the order of the enum constants must not change between
            // save and restore. Fields are read in the order they are written.
            dest.writeInt(orientation == null ? -1 : orientation.ordinal());
            dest.writeLong(itemId);
            dest.writeInt(position);
            dest.writeInt(offset);
        }

        public SavedState() {
        }

        public SavedState(Parcel in) {
            int tmpOrientation = in.readInt();
            this.orientation = tmpOrientation == -1 ? null : Orientation.values()[tmpOrientation];
            this.itemId = in.readLong();
            this.position = in.readInt();
            this.offset = in.readInt();
        }

        /**
         * Used by A1 so the state it hands out is a separate object from pendingSavedState.
         */
        public SavedState(SavedState other) {
            orientation = other.orientation;
            itemId = other.itemId;
            position = other.position;
            offset = other.offset;
        }

        /**
         * Rebuilds instances through the Parcel constructor.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
