/*
 * RecyclerView adapter built on BaseAdapter that shows one placeholder header followed by
 * CollectionItem rows. Placeholder and item holders are inflated from separate data-binding
 * layouts. The click listener is captured when each item holder is created.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.miririx.ui.models.CollectionItem;

public final class CollectionAdapter2 extends BaseAdapter {

    public CollectionListener listener;

    public CollectionAdapter2() {
        // Registers a new Object as the placeholder item through BaseAdapter's defaults helper.
        BaseAdapter.setPlaceholderItemWithDefaults(this, new Object(), false, 2, null);
    }

    @Override
    public void bindPlaceholder(RecyclerView.ViewHolder holder, Object placeholderItem) {
        // Holders of any other type are skipped silently.
        if (holder instanceof PlaceholderViewHolder) {
            ((PlaceholderViewHolder) holder).showPlaceholder();
        }
    }

    @Override
    public void bindListItem(RecyclerView.ViewHolder holder, ListItemModel item) {
        // Every list item reaching this adapter must be a CollectionItem, or the cast throws.
        bindItem(holder, (CollectionItem) item);
    }

    public void bindItem(RecyclerView.ViewHolder holder, CollectionItem item) {
        if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bind(item);
        }
    }

    @Override
    public PlaceholderViewHolder createPlaceholderViewHolder(ViewGroup parent) {
        ItemDataCatalogHeaderBinding binding = ItemDataCatalogHeaderBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new PlaceholderViewHolder(binding);
    }

    @Override
    public ImageViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
        ItemDataCatalogBinding binding = ItemDataCatalogBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        // The listener is read at creation time. If setListener is called after holders exist,
        // those holders keep the old value, possibly null.
        return new ImageViewHolder(binding, listener);
    }

    public final void setListener(CollectionListener listener) {
        this.listener = listener;
    }
}
