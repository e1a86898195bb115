/*
 * Binds one release row in a list. It shows the item through the binding, sets a rejected-release
 * marker and a selection checkbox visible or hidden based on the selectable flag and the item's
 * state, and reports taps on the row or the checkbox to an optional callback by adapter position.
 */
package app.core;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.miririx.ui.enums.ReleaseTypeEnum;
import kotlin.jvm.internal.Intrinsics;

public final class ReleaseViewHolder extends RecyclerView.ViewHolder {
    public boolean selectable;
    public final ItemBinding binding;
    public SelectionCallback listener;

    public ReleaseViewHolder(boolean selectable, ItemBinding binding, SelectionCallback listener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.selectable = selectable;
        this.binding = binding;
        this.listener = listener;
    }

    public static final void onItemClick$lambda$0(ReleaseViewHolder this$0, View view) {
        SelectionCallback selectionCallback = this$0.listener;
        if (selectionCallback != null) {
            // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has
            // no adapter position, so the callback can receive -1. A null listener makes the tap
            // do nothing.
            selectionCallback.onItemSelected(this$0.getBindingAdapterPosition());
        }

    }

    /**
     * Reports the same position as a row tap, so the callback cannot tell which of the two was
     * tapped.
     */
    public static final void onSelectClick$lambda$1(ReleaseViewHolder this$0, View view) {
        SelectionCallback selectionCallback = this$0.listener;
        if (selectionCallback != null) {
            selectionCallback.onItemSelected(this$0.getBindingAdapterPosition());
        }

    }

    public final void bind(SelectableRelease releaseItem) {
        boolean z;
        Intrinsics.checkNotNullParameter(releaseItem, "releaseItem");
        // Listeners are set again on every bind, replacing those attached for the previous item.
        binding.getRoot().setOnClickListener((view) -> {
            onItemClick$lambda$0(this, view);
        });
        boolean isReleasesStatusesEnabled = selectable;
        boolean isReleaseRejected = false;
        // Rejection is shown only while selectable is on. With selectable false, both marker and
        // checkbox are hidden. With selectable true and a rejected item, the marker shows and the
        // checkbox is hidden. With selectable true and an item that is not rejected, the marker is
        // hidden and the checkbox shows.
        if (isReleasesStatusesEnabled && releaseItem.isRejected()) {
            z = true;
        } else {
            z = false;
        }
        isReleaseRejected = z;
        ViewVisibility visibility = ViewVisibility.INSTANCE;
        FrameLayout rejectedReleaseContainer = binding.rejectedReleaseContainer;
        Intrinsics.checkNotNullExpressionValue(rejectedReleaseContainer, "rejectedReleaseContainer");
        visibility.setVisible(rejectedReleaseContainer, isReleaseRejected);

        binding.setItem(releaseItem);

        if (isReleaseRejected) {
            CheckBox cbSelect = binding.cbSelect;
            Intrinsics.checkNotNullExpressionValue(cbSelect, "cbSelect");
            visibility.setVisible(cbSelect, false);
        } else {
            CheckBox cbSelect = binding.cbSelect;
            Intrinsics.checkNotNullExpressionValue(cbSelect, "cbSelect");
            visibility.setVisible(cbSelect, isReleasesStatusesEnabled);
        }

        binding.cbSelect.setOnClickListener((view) -> {
            onSelectClick$lambda$1(this, view);
        });
        // Any type other than MODEL, including null, shows the property label.
        binding.releaseTypeText.setText(releaseItem.getType() == ReleaseTypeEnum.MODEL ? StringResources2.release_type_model : StringResources2.release_type_property);

    }

}
