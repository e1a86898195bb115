/*
 * Data binding class for a layout whose root FrameLayout holds an image view. It maps both views
 * once and tracks through mDirtyFlags whether a rebind is pending.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.miririx.ui.views.ShutterstockImageView;

public class RelatedImageBinding extends BindingBase {
    public static final BaseBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the image view's id to slot 1 of the bindings array; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout rootLayout;
    /**
     * Nonzero means bindings are pending; invalidateAll sets it to 1 and clearDirtyFlags resets it
     * to 0, each under the object lock.
     */
    public long mDirtyFlags = -1L;

    public RelatedImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RelatedImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShutterstockImageView)bindings[1]);
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(MenuIds.iv_related_image, 1);
    }

    @Override
    public void clearDirtyFlags() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No observable fields are bound, so field changes never trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
