/*
 * Binds a pending item to its list row. It stores the item in the data-binding layout and loads
 * its image, with a tinted placeholder while loading and a colour drawable on error. Taps and long
 * presses go to an optional SectionItemClickListener, identified by adapter position.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.miririx.ui.views.ShutterstockImageView;
import kotlin.jvm.internal.Intrinsics;

public final class PendingItemViewHolder extends RecyclerView.ViewHolder {

    public final PendingItemBinding binding;
    /**
     * May be null; both click handlers then do nothing, though the long press is still consumed.
     */
    public SectionItemClickListener listener;

    public PendingItemViewHolder(PendingItemBinding binding, SectionItemClickListener mSectionItemClickListener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        this.listener = mSectionItemClickListener;
    }

    /**
     * Reads the adapter position at click time, so it reflects moves made since bind; during
     * layout changes it can be RecyclerView.NO_POSITION.
     */
    public static final void onItemClick(PendingItemViewHolder holder, View view) {
        SectionItemClickListener clickListener = holder.listener;
        if (clickListener != null) {
            clickListener.onItemClick(holder.getAdapterPosition());
        }
    }

    public static final boolean onItemLongClick(PendingItemViewHolder holder, View view) {
        SectionItemClickListener clickListener = holder.listener;
        if (clickListener != null) {
            clickListener.onItemLongClick(holder.getAdapterPosition());
        }
        // Always returns true, so the long press is consumed and no click follows it, even when
        // there is no listener.
        return true;
    }

    public final void bind(PendingItem pendingItem) {
        Intrinsics.checkNotNullParameter(pendingItem, "pendingItem");
        PendingItemViewHolder holder = this;
        // Listeners are set on each bind and capture the holder, not the item, so the position is
        // resolved only when the event fires.
        binding.getRoot().setOnClickListener(view -> onItemClick(holder, view));
        binding.getRoot().setOnLongClickListener(view -> onItemLongClick(holder, view));
        binding.setItem(pendingItem);
        loadImage(pendingItem.getImageUrl());
    }

    public final void loadImage(String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        ImageLoaderHelper imageLoader = ImageLoaderHelper.INSTANCE;
        ShutterstockImageView imageView = binding.ivImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivImage");
        // On error it shows the image_load_bg colour drawable, centre-cropped; while loading it
        // shows the 48 dp photo icon tinted with icon_inactive.
        imageLoader.load(imageView, new ImageLoaderParam.Builder(imageUrl).withErrorScaleType(ImageView.ScaleType.CENTER_CROP).withErrorDrawable(loadingBackground()).withPlaceholder(placeholderDrawable()).build());
    }

    private Drawable placeholderDrawable() {
        return DrawableUtils.getTintedDrawable(itemView.getContext(), DrawableIds.ic_photo_48dp, R.color.icon_inactive);
    }


    public final Drawable loadingBackground() {
        return ContextCompat.getDrawable(itemView.getContext(), R.color.image_load_bg);
    }


}
