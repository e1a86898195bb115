package app.core;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a small pool of RecyclingChild views and hands them out to Recyclable owners,
 * reusing the oldest child once the pool is full.
 */
public final class RecyclingViewGroup extends ViewGroup {

    /**
     * The maximum number of RecyclingChild views this container creates.
     */
    public final int maxChildren;

    /**
     * List to hold the RecyclingChild items this container has.
     */
    public final List children;

    /**
     * List of available RecyclingChild items.
     */
    public final List availableChildren;

    /**
     * Mapper that holds the mapping between a Recyclable and its RecyclingChild.
     */
    public final ChildMapper childMapper;

    /**
     * The index of the next RecyclingChild that will be reused when no child is available.
     */
    public int nextIndex;

    /**
     * Creates the view group with one RecyclingChild already added and available.
     */
    public RecyclingViewGroup(final Context context) {
        super(context);
        maxChildren = 5;
        children = new ArrayList();
        availableChildren = new ArrayList();
        childMapper = new ChildMapper();
        // The group measures as zero size, so children would be clipped away unless clipping is
        // off.
        setClipChildren(false);

        final RecyclingChild child = new RecyclingChild(context);
        addView(child);
        children.add(child);
        availableChildren.add(child);
        // Child 0 already exists, so the next index to create or reuse is 1.
        nextIndex = 1;

        setTag(R.id.hide_in_inspector_tag, true);
    }

    @Override
    public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // children are not laid out
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Takes no space in layout; its children draw outside its bounds.
        setMeasuredDimension(0, 0);
    }

    public final void recycle(final Recyclable recyclable) {
        // detachChild runs even when no child is mapped. A second recycle of the same owner finds
        // no mapping, so the child is not added to the available list twice.
        recyclable.detachChild();
        final RecyclingChild child = childMapper.getChild(recyclable);
        if (child != null) {
            child.reset();
            childMapper.remove(recyclable);
            availableChildren.add(child);
        }
    }

    public final RecyclingChild obtainChild(
        final Recyclable recyclable) {
        RecyclingChild child = childMapper.getChild(recyclable);
        if (child != null) {
            return child;
        }

        child = (RecyclingChild) CollectionHelpers.removeLastOrNull(availableChildren);
        if (child == null) {
            // An index past the end means the pool is still growing. With maxChildren 5, indexes 1
            // to 4 create new children; after that, index 0, 1, and so on take children from their
            // current owners in rotation.
            if (nextIndex > ListHelpers.lastIndex(children)) {
                child = new RecyclingChild(getContext());
                addView(child);
                children.add(child);
            } else {
                child = (RecyclingChild) children.get(nextIndex);
                Recyclable used = childMapper.getRecyclable(child);
                // The previous owner is detached and unmapped before the child changes hands.
                if (used != null) {
                    used.detachChild();
                    childMapper.remove(used);
                    child.reset();
                }
            }

            // Wraps after maxChildren - 1. nextIndex advances only when no available child could
            // be used.
            if (nextIndex < maxChildren - 1) {
                nextIndex++;
            } else {
                nextIndex = 0;
            }
        }
        childMapper.set(recyclable, child);

        return child;
    }
}
