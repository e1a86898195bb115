/*
 * Presents an ordered list of child MediaTimelines as one timeline. Each query finds the child
 * that owns an index or uid through the abstract lookups, subtracts that child's offset, delegates
 * to the child and shifts the answer back. Moves across child boundaries step over child indices
 * in plain or shuffled order and skip children whose timeline is empty. Period uids are
 * android.util.Pair values of the child uid and the uid inside the child.
 */
package app.core;

import android.util.Pair;

public abstract class ConcatenatedTimeline extends MediaTimeline {

    /**
     * When true, the navigation methods ignore shuffle and handle repeat mode 1 like mode 2, so
     * the children behave as one unit.
     */
    public final boolean isAtomic;
    public final ShuffleSequence shuffleOrder;
    public final int windowCount;

    public ConcatenatedTimeline(boolean isAtomic, ShuffleSequence shuffleOrder) {
        this.isAtomic = isAtomic;
        this.shuffleOrder = shuffleOrder;
        // The child count comes from the shuffle order's length; the unshuffled walk passes 0 to
        // windowCount - 1 to getTimeline.
        this.windowCount = shuffleOrder.getLength();
    }

    /**
     * getFirst and getSecond cast to android.util.Pair, so any other object throws
     * ClassCastException.
     */
    public static Object getSecond(Object pair) {
        return ((Pair) pair).second;
    }

    public static Object getFirst(Object pair) {
        return ((Pair) pair).first;
    }

    public static Object createPair(Object first, Object second) {
        return Pair.create(first, second);
    }

    /**
     * Steps over child indices, not indices inside a child. Without shuffle it returns index + 1,
     * or -1 after the last child; with 3 children, 1 gives 2 and 2 gives -1.
     */
    public final int getNextWindowIndex(int index, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            return shuffleOrder.getNextIndex(index);
        }
        return index < windowCount - 1 ? index + 1 : -1;
    }

    public final int getPreviousWindowIndex(int index, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            return shuffleOrder.getPreviousIndex(index);
        }
        return index > 0 ? index - 1 : -1;
    }

    @Override
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        if (windowCount == 0) {
            return -1;
        }
        if (isAtomic) {
            shuffleModeEnabled = false;
        }
        // Starts at the shuffle order's first child or at child 0, then skips empty children,
        // returning -1 if every child is empty. With child 0 empty and child 1 not, the result is
        // getPeriodOffset(1) plus child 1's own first index.
        int index = shuffleModeEnabled ? shuffleOrder.getFirstIndex() : 0;
        while (getTimeline(index).isEmpty()) {
            index = getNextWindowIndex(index, shuffleModeEnabled);
            if (index == -1) {
                return -1;
            }
        }
        int period = getPeriodOffset(index);
        return period + getTimeline(index).getFirstWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Only Pair uids can match. An unknown child uid, or a uid the child does not know, also
        // yields -1. A child at getWindowOffset 5 whose own index is 2 gives 7.
        if (!(uid instanceof Pair)) {
            return -1;
        }
        Object childUid = getFirst(uid);
        Object periodUid = getSecond(uid);
        int childIndex = getChildIndexByUid(childUid);
        if (childIndex == -1) {
            return -1;
        }
        int periodIndexInChild = getTimeline(childIndex).getIndexOfPeriod(periodUid);
        return periodIndexInChild == -1 ? -1 : getWindowOffset(childIndex) + periodIndexInChild;
    }

    @Override
    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        int count = windowCount;
        if (count == 0) {
            return -1;
        }
        if (isAtomic) {
            shuffleModeEnabled = false;
        }
        // This is the same walk as getFirstWindowIndex run backwards, from the shuffle order's
        // last child or from count - 1.
        int index = shuffleModeEnabled ? shuffleOrder.getLastIndex() : count - 1;
        while (getTimeline(index).isEmpty()) {
            index = getPreviousWindowIndex(index, shuffleModeEnabled);
            if (index == -1) {
                return -1;
            }
        }
        int period = getPeriodOffset(index);
        return period + getTimeline(index).getLastWindowIndex(shuffleModeEnabled);
    }

    @Override
    public int getNextPeriodIndex(int periodIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (isAtomic) {
            repeatMode = repeatMode == 1 ? 2 : repeatMode;
            shuffleModeEnabled = false;
        }
        int childIndex = getChildIndexByWindow(periodIndex);
        int firstPeriodIndexInChild = getPeriodOffset(childIndex);
        // Mode 2 is passed to the child as 0 so the child never wraps on its own; wrapping is
        // decided here once the child is exhausted. With getPeriodOffset 4, period 6 is asked for
        // as local index 2, and a child answer of 3 returns 7.
        int nextPeriodIndexInChild = 
                getTimeline(childIndex).getNextPeriodIndex(periodIndex - firstPeriodIndexInChild, repeatMode == 2 ? 0 : repeatMode, shuffleModeEnabled);
        if (nextPeriodIndexInChild != -1) {
            return firstPeriodIndexInChild + nextPeriodIndexInChild;
        }
        // The child has no next entry, so the method moves to the next non-empty child and returns
        // its first index. It wraps to the overall first index only for mode 2; otherwise it
        // returns -1.
        int nextWindowIndex = getNextWindowIndex(childIndex, shuffleModeEnabled);

        while (nextWindowIndex != -1 && getTimeline(nextWindowIndex).isEmpty()) {
            nextWindowIndex = getNextWindowIndex(nextWindowIndex, shuffleModeEnabled);
        }
        if (nextWindowIndex != -1) {
            firstPeriodIndexInChild = getPeriodOffset(nextWindowIndex);
            return firstPeriodIndexInChild + getTimeline(nextWindowIndex).getFirstWindowIndex(shuffleModeEnabled);
        } else if (repeatMode == 2) {
            return getFirstWindowIndex(shuffleModeEnabled);
        } else {
            return -1;
        }
    }

    @Override
    public final MediaTimeline.Period getPeriod(int periodIndex, MediaTimeline.Period period, boolean setIds) {
        // The index is made local with getWindowOffset on the way in, and getPeriodOffset is added
        // to the period's windowIndex on the way out.
        int childIndex = getChildIndexByPeriod(periodIndex);
        int firstPeriodIndexInChild = getPeriodOffset(childIndex);
        int firstWindowIndexInChild = getWindowOffset(childIndex);
        getTimeline(childIndex).getPeriod(periodIndex - firstWindowIndexInChild, period, setIds);
        period.windowIndex += firstPeriodIndexInChild;
        if (setIds) {
            // With setIds the child's uid is wrapped as Pair(childUid, uid) so the uid lookups can
            // route it back. A null child uid fails checkNotNull.
            period.uid = createPair(getChildUid(childIndex), Checks.checkNotNull(period.uid));
        }
        return period;
    }

    @Override
    public final MediaTimeline.Period getPeriodByUid(Object periodUid, MediaTimeline.Period period) {
        // Expects a Pair made by getPeriod or getUidOfPeriod; a non-Pair uid throws
        // ClassCastException in getFirst. The composite uid given, not the child's uid, is stored
        // back on the period.
        Object childUid = getFirst(periodUid);
        Object periodUidInChild = getSecond(periodUid);
        int childIndex = getChildIndexByUid(childUid);
        int firstPeriodIndexInChild = getPeriodOffset(childIndex);
        getTimeline(childIndex).getPeriodByUid(periodUidInChild, period);
        period.windowIndex += firstPeriodIndexInChild;
        period.uid = periodUid;
        return period;
    }

    @Override
    public int getPreviousPeriodIndex(int periodIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (isAtomic) {
            repeatMode = repeatMode == 1 ? 2 : repeatMode;
            shuffleModeEnabled = false;
        }
        int childIndex = getChildIndexByWindow(periodIndex);
        int firstPeriodIndexInChild = getPeriodOffset(childIndex);
        int previousPeriodIndexInChild =
                getTimeline(childIndex).getPreviousPeriodIndex(periodIndex - firstPeriodIndexInChild, repeatMode == 2 ? 0 : repeatMode, shuffleModeEnabled);
        if (previousPeriodIndexInChild != -1) {
            return firstPeriodIndexInChild + previousPeriodIndexInChild;
        }
        // As in getNextPeriodIndex, with mode 2 sent to the child as 0. This falls back to the
        // last index of the nearest earlier non-empty child, or wraps to the overall last index
        // for mode 2.
        int previousWindowIndex = getPreviousWindowIndex(childIndex, shuffleModeEnabled);
        while (previousWindowIndex != -1 && getTimeline(previousWindowIndex).isEmpty()) {
            previousWindowIndex = getPreviousWindowIndex(previousWindowIndex, shuffleModeEnabled);
        }
        if (previousWindowIndex != -1) {
            firstPeriodIndexInChild = getPeriodOffset(previousWindowIndex);
            return firstPeriodIndexInChild + getTimeline(previousWindowIndex).getLastWindowIndex(shuffleModeEnabled);
        } else if (repeatMode == 2) {
            return getLastWindowIndex(shuffleModeEnabled);
        } else {
            return -1;
        }
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        int childIndex = getChildIndexByPeriod(periodIndex);
        int firstPeriodIndexInChild = getWindowOffset(childIndex);
        Object periodUidInChild = getTimeline(childIndex).getUidOfPeriod(periodIndex - firstPeriodIndexInChild);
        return createPair(getChildUid(childIndex), periodUidInChild);
    }

    @Override
    public final MediaTimeline.Window getWindow(int windowIndex, MediaTimeline.Window window, long defaultPositionProjectionUs) {
        int childIndex = getChildIndexByWindow(windowIndex);
        int firstWindowIndexInChild = getPeriodOffset(childIndex);
        int firstPeriodIndexInChild = getWindowOffset(childIndex);
        getTimeline(childIndex).getWindow(windowIndex - firstWindowIndexInChild, window, defaultPositionProjectionUs);
        Object childUid = getChildUid(childIndex);
        // A child window with DEFAULT_UID takes the bare child uid. Any other uid is paired with
        // the child uid, which keeps windows distinct across children.
        window.uid = !MediaTimeline.Window.DEFAULT_UID.equals(window.uid) ? createPair(childUid, window.uid) : childUid;
        window.firstPeriodIndex += firstPeriodIndexInChild;
        window.lastPeriodIndex += firstPeriodIndexInChild;
        return window;
    }

    /**
     * The index and uid lookups above rely on these mappings and offsets agreeing with the child
     * timelines that getTimeline returns.
     */
    public abstract int getChildIndexByPeriod(int periodIndex);

    public abstract int getChildIndexByUid(Object childUid);

    public abstract Object getChildUid(int childIndex);

    public abstract int getChildIndexByWindow(int windowIndex);

    public abstract int getPeriodOffset(int childIndex);

    public abstract MediaTimeline getTimeline(int childIndex);

    public abstract int getWindowOffset(int childIndex);

}
