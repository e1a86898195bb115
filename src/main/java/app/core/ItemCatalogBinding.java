/*
 * Data binding for the catalog screen layout. The static tables map view ids and the included
 * header layout to slots in a ten-element array. The constructor fills that array and passes the
 * slots to the superclass as typed views. A bitmask of dirty flags tracks pending work: bit 1
 * marks a header change and bit 2 a full rebind. Change notifications from the header set bit 1,
 * and executeBindings clears the mask and runs the header's own bindings.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miririx.ui.views.StateMessageView;

public class ItemCatalogBinding extends CatalogScreenBinding {
    public static final BaseBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Starting at -1 sets every bit, so the binding reports pending work until executeBindings
     * runs for the first time.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        BaseBinding.IncludedLayouts includedLayouts = new BaseBinding.IncludedLayouts(10);
        INCLUDES = includedLayouts;
        // The header layout goes into slot 5 and is included inside the layout in slot 1.
        includedLayouts.setIncludes(1, new String[]{"item_data_catalog_header"}, new int[]{5}, new int[]{ResourceIds2.item_data_catalog_header});
        SparseIntArray viewIdMap = new SparseIntArray();
        VIEW_ID_MAP = viewIdMap;
        // Each view id is stored with its slot index in the bindings array that is handed to the
        // private constructor.
        viewIdMap.put(ViewIds.tb_toolbar, 2);
        viewIdMap.put(ViewIds.state_loading, 3);
        viewIdMap.put(ViewIds.state_disconnected, 4);
        viewIdMap.put(ViewIds.swipeRefresh, 6);
        viewIdMap.put(ViewIds.rvImages, 7);
        viewIdMap.put(ViewIds.empty_view, 8);
        viewIdMap.put(ViewIds.error_view, 9);
    }

    public ItemCatalogBinding(DataBindingComponent dataBindingComponent, View view) {
        // The number 10 is the size of the bindings array, covering slots 0 through 9 from the two
        // tables above.
        this(dataBindingComponent, view, BaseBinding.mapBindings(dataBindingComponent, view, 10, INCLUDES, VIEW_ID_MAP));
    }

    /**
     * Only field id 0 counts as a change to the header; any other id is ignored and reported as
     * unhandled.
     */
    public final boolean onChangeHeader(ItemDataCatalogHeaderBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // This binding has no expressions of its own, so the only work is running the contained
        // header's pending bindings.
        BaseBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The screen stays pending while the included header still has bindings to run, even after
        // its own flags are cleared.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void requestRebind() {
        synchronized (this) {
            // Assigning 2 replaces any earlier bits instead of adding to them; the header is asked
            // to rebind as well before the rebind is scheduled.
            this.dirtyFlags = 2;
        }
        this.header.requestRebind();
        scheduleRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header binding, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHeader((ItemDataCatalogHeaderBinding) object, fieldId);
    }

    private ItemCatalogBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots match the tables above: 1 content layout, 8 empty view, 9 error view, 5 header, 7
        // image list, 4 disconnected state, 3 loading state, 6 swipe refresh, and 2 toolbar.
        super(dataBindingComponent, view, 1, (ConstraintLayout) bindings[1], (StateMessageView) bindings[8], (StateMessageView) bindings[9], (ItemDataCatalogHeaderBinding) bindings[5], (RecyclerView) bindings[7], (View) bindings[4], (View) bindings[3], (SwipeRefreshLayout) bindings[6], (View) bindings[2]);
        this.contentLayout.setTag((Object) null);
        // Registering the header as a contained binding ties its updates to this binding's
        // lifecycle.
        setContainedBinding(this.header);
        // Slot 0 is the root view of the layout.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(view);
        // The rebind request comes last, after all fields are assigned, because the rebind reads
        // the header field.
        requestRebind();
    }
}
