/*
 * Binding for the item_data_catalog_header layout that holds the header's icon, container,
 * divider, title and subtitle views. Concrete subclasses implement setChecked to apply a nullable
 * Boolean. Instances come from the static inflate methods, which go through
 * BaseBinding.inflateInternal.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ItemDataCatalogHeaderBinding extends BaseBinding {
    public Boolean checked;
    public final ConstraintLayout container;
    public final ImageView headerIcon;
    public final View divider;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * BaseBinding receives the binding component, root view and local field count before the five
     * child views are stored.
     */
    public ItemDataCatalogHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView headerIcon, ConstraintLayout container, View divider, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerIcon = headerIcon;
        this.container = container;
        this.divider = divider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static ItemDataCatalogHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        BindingInit.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ItemDataCatalogHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only if inflateInternal builds this binding type for
        // item_data_catalog_header; otherwise it throws ClassCastException.
        return (ItemDataCatalogHeaderBinding) BaseBinding.inflateInternal(inflater, ResourceIds2.item_data_catalog_header, root, attachToRoot, component);
    }

    public abstract void setChecked(Boolean checked);
}
