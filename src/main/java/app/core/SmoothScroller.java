/*
 * RecyclerView smooth scroller that finishes with the target item centered instead of aligned to
 * an edge.
 */
package app.core;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;
import kotlin.jvm.internal.Intrinsics;

public final class SmoothScroller extends LinearSmoothScroller {
    public SmoothScroller(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Centers the target view inside the box.
    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Box 0..100 and view 10..30 give 50 - 20 = 30, moving the view 30 pixels toward the end;
        // odd spans round down.
        return (boxStart + ((boxEnd - boxStart) / 2)) - (viewStart + ((viewEnd - viewStart) / 2));
    }
}
