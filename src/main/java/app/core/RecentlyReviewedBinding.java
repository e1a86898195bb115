/*
 * Data binding for a screen with disconnected and loading state views, a swipe-refresh container,
 * a review info card, a recycler list, and empty and error message views. The static table maps
 * each view id to a slot in the array that mapBindings fills, and the private constructor casts
 * those slots to typed views for the base class. The binding holds no variables, so onFieldChange
 * never reports a change and dirty tracking is one flag.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miririx.ui.views.StateMessageView;

public class RecentlyReviewedBinding extends ViewDataBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each slot number here must match the index cast in the private constructor; slot 0 is
        // the root layout, so the ids start at 1.
        sparseIntArray.put(MenuIds.state_disconnected, 1);
        sparseIntArray.put(MenuIds.state_loading, 2);
        sparseIntArray.put(MenuIds.swipeRefresh, 3);
        sparseIntArray.put(MenuIds.content_view, 4);
        sparseIntArray.put(MenuIds.review_info, 5);
        sparseIntArray.put(MenuIds.rv_recently_reviewed, 6);
        sparseIntArray.put(MenuIds.empty_view, 7);
        sparseIntArray.put(MenuIds.error_view, 8);
    }

    public RecentlyReviewedBinding(DataBindingComponent component, View view) {
        // Nine slots: the root plus the eight ids listed above.
        this(component, view, mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending only while mDirtyFlags is non-zero.
        synchronized (this) {
            boolean z = true;
            if (this.mDirtyFlags == 0) {
                z = false;
            }
            return z;
        }
    }

    @Override
    public void markDirty() {
        synchronized (this) {
            // The flag is set under the lock, but the rebind is requested after the lock is
            // released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    private RecentlyReviewedBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (ConstraintLayout) objArr[4], (StateMessageView) objArr[7], (StateMessageView) objArr[8], (CardView) objArr[5], (RecyclerView) objArr[6], (View) objArr[1], (View) objArr[2], (SwipeRefreshLayout) objArr[3]);
        // Starts with every flag bit set; markDirty below then sets the flag to 1 and schedules
        // the first rebind.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // The root's tag is cleared before setRootTag attaches this binding to the inflated view.
        constraintLayout.setTag((Object) null);
        setRootTag(view);
        markDirty();
    }
}
