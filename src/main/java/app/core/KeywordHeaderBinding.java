/*
 * Data-binding class for the keyword header layout. The constructor maps 13 views from the root
 * into a bindings array, using sViewsWithIds for slot indexes. It passes those slots to the
 * superclass, then clears tags and schedules a first bind. dirtyFlags records pending work, and
 * every read or write of it is synchronized on this.
 */
package app.core;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;

public class KeywordHeaderBinding extends KeywordSuggestionBinding {

    public static final BaseBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array. Slots 0 (root) and 1 (header) are not
     * listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.loading_view, 2);
        sViewsWithIds.put(ResourceIds.rl_header_content, 3);
        sViewsWithIds.put(ResourceIds.ivAddAll, 4);
        sViewsWithIds.put(ResourceIds.ivRemoveAll, 5);
        sViewsWithIds.put(ResourceIds.tb_toggle, 6);
        sViewsWithIds.put(ResourceIds.tv_header, 7);
        sViewsWithIds.put(ResourceIds.rv_header_keywords, 8);
        sViewsWithIds.put(ResourceIds.rv_content, 9);
        sViewsWithIds.put(ResourceIds.empty_view, 10);
        sViewsWithIds.put(ResourceIds.error_view, 11);
        sViewsWithIds.put(ResourceIds.btn_retry, 12);
    }

    public final LinearLayout rootView;
    /**
     * Starts at -1 so every bit is set, and hasPendingBindings reports true until clearDirtyFlags
     * runs.
     */
    public long dirtyFlags = -1L;

    public KeywordHeaderBinding(DataBindingComponent bindingComponent, View rootView) {
        // 13 is the bindings array length, which covers indexes 0 through 12.
        this(bindingComponent, rootView, BaseBinding.mapBindings(bindingComponent, rootView, 13, INCLUDES, sViewsWithIds));
    }

    public void clearDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one dirty bit and then requests a rebind outside the lock.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    private KeywordHeaderBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The argument order must match the indexes in sViewsWithIds. For example, slot 12
        // (btn_retry) is cast to Button; a mismatch throws ClassCastException.
        super(bindingComponent, rootView, 0,
                (Button) bindings[12],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (LinearLayout) bindings[1],
                (View) bindings[2],
                (ConstraintLayout) bindings[3],
                (RecyclerView) bindings[9],
                (RecyclerView) bindings[8],
                (ToggleButton) bindings[6],
                (TextView) bindings[7]);
        // Clears the binding tags on the header and root after mapping, then tags the root as
        // owned by this binding.
        this.header.setTag(null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(rootView);
        // Schedules the initial bind once all fields are set.
        invalidateAll();
    }
}
