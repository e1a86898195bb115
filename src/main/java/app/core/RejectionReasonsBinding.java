/*
 * Data-binding class for a layout that has no bound variables. The static VIEW_IDS table maps view
 * ids to slots, mapBindings fills a nine-slot array from the root, and the private constructor
 * hands most slots to the base class while keeping slots 0 and 1 itself. dirtyFlags tracks pending
 * work: it is -1 at first, 1 after invalidateAll and 0 after executeBindings, which has nothing
 * else to apply.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.miririx.ui.views.StateMessageView;
import com.miririx.ui.views.zoomable_image.ZoomableImageContainer;

public class RejectionReasonsBinding extends RejectionReasonsBindingBase {
    public static final BaseBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final FrameLayout containerLayout;
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public RejectionReasonsBinding(BindingComponent bindingComponent, View root) {
        // Nine is the slot count, 0 to 8; slots 0 and 1 have no VIEW_IDS entry, while 2 to 8 come
        // from the table.
        this(bindingComponent, root, BaseBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    @Override
    public void executeBindings() {
        // dirtyFlags is read and written only under this lock, so hasPendingBindings sees a
        // consistent value.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind runs after the lock is released.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object variable, int localFieldId) {
        // No observable fields are bound, so a field change never marks the binding dirty.
        return false;
    }

    static {
        VIEW_IDS.put(MenuIds.state_disconnected, 2);
        VIEW_IDS.put(MenuIds.state_loading, 3);
        VIEW_IDS.put(MenuIds.content_view, 4);
        VIEW_IDS.put(MenuIds.iv_image, 5);
        VIEW_IDS.put(MenuIds.rv_rejection_reasons, 6);
        VIEW_IDS.put(MenuIds.error_view, 7);
        VIEW_IDS.put(MenuIds.bt_make_changes, 8);
    }

    private RejectionReasonsBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // These slot indexes must match the numbers assigned in VIEW_IDS, for example 8 for the
        // make-changes button and 6 for the recycler view.
        super(bindingComponent, root, 0, (Button) bindings[8], (NestedScrollView) bindings[4], (StateMessageView) bindings[7], (ZoomableImageContainer) bindings[5], (RecyclerView) bindings[6], (View) bindings[2], (View) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags so these views carry no leftover tag values.
        this.rootLayout.setTag(null);
        this.containerLayout = (FrameLayout) bindings[1];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 so the first pass finds bindings pending.
        invalidateAll();
    }
}
