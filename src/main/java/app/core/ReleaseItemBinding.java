/*
 * Binds a release list item layout made of an image, a title container, a title text view and a
 * count text view, found once through mapBindings. It binds no variables and observes no fields.
 * Its binding state is only the dirtyFlags word, set by markDirty and zeroed by clearDirtyFlags.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miririx.ui.views.ShutterstockImageView;

public class ReleaseItemBinding extends ViewDataBindingBase {
  public static final BaseBinding.IncludedLayouts bindingInfo = null;

  /**
   * Maps layout ids to slots in the bindings array. Slot 0 is the root, so five slots are
   * requested.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  /**
   * Starts with every bit set, so hasPendingBindings is already true before markDirty runs.
   */
  public long dirtyFlags = -1l;
  static {
    viewIds.put(R.id.iv_image, 1);
    viewIds.put(R.id.ll_title, 2);
    viewIds.put(R.id.tv_title, 3);
    viewIds.put(R.id.tv_count, 4);
  }

  public ReleaseItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, BaseBinding.mapBindings(bindingComponent, root, 5, bindingInfo, viewIds));
  }

  private ReleaseItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Views are passed by slot, and bindings[4] (tv_count) comes before bindings[3] (tv_title).
    super(bindingComponent, root, 0, (FrameLayout) bindings[0], (ShutterstockImageView) bindings[1]
        , (LinearLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    markDirty();
  }

  @Override
  public void markDirty() {
    synchronized(this) {
        dirtyFlags = 0x1l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is bound, so field changes never trigger a rebind.
    return false;
  }

  @Override
  public void clearDirtyFlags() {
    synchronized(this) {
        dirtyFlags = 0l;
    }
  }
}
