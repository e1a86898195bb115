/*
 * Shows one collection as a RecyclerView row. bind sets the click handler, name and item count,
 * then hands off to updateCover to choose the image. updateCover first disposes any load still
 * tracked in imageRequest and resets the image view, which clears whatever a recycled row showed
 * before. Empty collections get the placeholder drawable, and the others load a cover URL through
 * Coil. Clicks are reported as the holder's adapter position through the optional listener.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.miririx.contributor.http.UrlBuilder;
import com.miririx.ui.models.Collection;
import com.miririx.ui.models.CoverItem;
import com.miririx.ui.enums.ImageSizeTypeEnum;
import com.miririx.contributor.R;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionViewHolder extends RecyclerView.ViewHolder {

    public final CollectionItemBinding binding;
    /**
     * Handle of the last enqueued cover load, kept so that the next updateCover or a direct
     * cancelImageRequest can dispose it.
     */
    public coil.request.Disposable imageRequest;

    /**
     * May be null, in which case clicks do nothing.
     */
    public OnCollectionClickListener listener;

    public interface OnCollectionClickListener {
        void onCollectionClick(int i);
    }

    public CollectionViewHolder(CollectionItemBinding collectionItemBinding, OnCollectionClickListener onCollectionClickListener) {
        super(collectionItemBinding.getRoot());
        this.binding = collectionItemBinding;
        this.listener = onCollectionClickListener;
    }

    private final void loadImage(String str) {
        this.imageRequest = coil.Coil.imageLoader(this.binding.ivImage.getContext()).enqueue(new coil.request.ImageRequest.Builder(this.binding.ivImage.getContext()).data(str).target(this.binding.ivImage).placeholder(getPlaceholderDrawable()).build());
    }

    /**
     * Reads the position at click time rather than at bind time, so a row that moved after binding
     * reports where it is now. It can be RecyclerView.NO_POSITION if the row is no longer in the
     * adapter.
     */
    public static final void onItemClick$lambda$0(CollectionViewHolder collectionViewHolder, View view) {
        OnCollectionClickListener onCollectionClickListener = collectionViewHolder.listener;
        if (onCollectionClickListener != null) {
            onCollectionClickListener.onCollectionClick(collectionViewHolder.getBindingAdapterPosition());
        }
    }

    public final void bind(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "item");
        CollectionViewHolder holder = this;
        this.binding.getRoot().setOnClickListener(view -> onItemClick$lambda$0(holder, view));
        this.binding.tvName.setText(collection.getName());
        this.binding.tvCount.setText(String.valueOf(collection.getTotalItemCount()));
        updateCover(collection);
    }

    public final void cancelImageRequest() {
        if (this.imageRequest != null) {
            this.imageRequest.dispose();
        }
    }

    /**
     * Returns null when the collection has no cover item. Otherwise it returns the item's own URL,
     * or, when that is null, a small-thumbnail contributor-scheme URL built from the item's type
     * and id.
     */
    public final String getCoverUrl(Collection collection) {
        String urlBuildContributorSchemeImageUrl;
        CoverItem coverItem = collection.getCoverItem();
        if (coverItem == null) {
            return null;
        }
        String url = coverItem.getUrl();
        if (url == null) {
            urlBuildContributorSchemeImageUrl = UrlBuilder.INSTANCE.buildContributorSchemeImageUrl(coverItem.getType(), coverItem.getId(), ImageSizeTypeEnum.THUMB_SMALL, false);
        } else {
            urlBuildContributorSchemeImageUrl = url;
        }
        return urlBuildContributorSchemeImageUrl;
    }

    public final Drawable getPlaceholderDrawable() {
        return androidx.core.content.ContextCompat.getDrawable(this.binding.ivImage.getContext(), R.drawable.catalog_placeholder);
    }

    public final void updateCover(Collection collection) {
        cancelImageRequest();
        this.binding.ivImage.setImageBitmap(null);
        this.binding.ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Empty collections get a disabled image view with the placeholder centred inside instead
        // of a loaded cover. For example, a count of 0 takes the early return, while a count of 3
        // falls through to loadImage.
        this.binding.ivImage.setEnabled(collection.getTotalItemCount() > 0);
        if (collection.getTotalItemCount() == 0) {
            this.binding.ivImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            this.binding.ivImage.setBackgroundResource(R.drawable.catalog_placeholder);
            this.binding.ivImage.setImageDrawable(getPlaceholderDrawable());
            return;
        }
        String coverUrl = getCoverUrl(collection);
        // A missing cover URL is still passed to the loader, as an empty string.
        if (coverUrl == null) {
            coverUrl = "";
        }
        loadImage(coverUrl);
    }
}
