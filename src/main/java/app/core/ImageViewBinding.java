/*
 * Data-binding class for a layout whose root is a LinearLayout holding one ShutterstockImageView.
 * It binds no variables, so a rebind only clears the dirty flag.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.miririx.ui.views.ShutterstockImageView;

public class ImageViewBinding extends ImageViewBindingBase {

    public static final DataBindingBase.IncludedLayouts sIncludes =
            null;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // iv_image goes to slot 1 of the two-slot array from mapBindings; slot 0 is the root,
        // which the private constructor reads.
        sViewsWithIds.put(ResourceIds.iv_image, 1);
    }

    public final LinearLayout mboundView0;

    /**
     * Nonzero means a rebind is pending. invalidateAll sets it to 1 and requests a rebind,
     * executeBindings resets it to 0, and every access holds this object's lock.
     */
    public long mDirtyFlags = -1L;

    public ImageViewBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, DataBindingBase.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageViewBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShutterstockImageView) bindings[1]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
