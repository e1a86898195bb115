/*
 * Binds one collection item to a RecyclerView row that shows a preview image, its file name and
 * its id, and forwards row taps to an optional click listener. Each bind cancels the image request
 * still held in imageTarget from the row's previous use, then starts a new load and keeps its
 * target for the next rebind.
 */
package app.core;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.miririx.ui.models.CollectionItem;
import com.miririx.ui.models.Media;
import com.miririx.ui.models.ReviewedImage;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

  public final ImageItemBinding binding;
  public ImageTarget imageTarget;
  public ItemClickListener clickListener;

  public ImageViewHolder(ImageItemBinding binding, ItemClickListener listener) {
    super(binding.getRoot());
    this.binding = binding;
    this.clickListener = listener;
  }

  public final Drawable createPlaceholder() {
    int ic_photo_svg = DrawableResources.ic_photo_svg;
    Drawable placeholder = DrawableLoader.getDrawable(ViewHolderContext.get(this), ic_photo_svg);
    // The tint is applied only when the drawable resolved; a null placeholder is returned as is.
    if (placeholder != null) {
      // SRC_IN keeps the icon's shape but paints it entirely in the primary colour.
      placeholder.setColorFilter(new PorterDuffColorFilter(
          ColorLoader.getColor(ViewHolderContext.get(this),
              ColorResources.primary),
          PorterDuff.Mode.SRC_IN));
    }
    return placeholder;
  }

  /**
   * Taps are ignored while clickListener is null; otherwise the listener receives the result of
   * l().
   */
  public static final void handleClick(ImageViewHolder imageViewHolder, View view) {
    ItemClickListener listener = imageViewHolder.clickListener;
    if (listener != null) {
      listener.onItemClick(imageViewHolder.l());
    }
  }

  public final void bind(CollectionItem item) {
    Media media = item.getMedia();
    ReviewedImage image = media instanceof ReviewedImage ? (ReviewedImage) media : null;
    // Items whose media is not a ReviewedImage leave the row untouched, including any click
    // listener from an earlier bind.
    if (image == null) {
      return;
    }
    // Cleared before loading so a recycled row does not keep showing the previous item's bitmap
    // while the new one loads.
    this.binding.ivImage.setImageBitmap(null);
    this.binding.ivImage.setBackgroundColor(ViewHolderContext.get(this).getColor(ColorResources.image_load_bg));
    this.binding.ivImage.setContentDescription(item.getId());
    String previewUrl = image.getPreviewUrl();
    ImageTarget target = this.imageTarget;
    // A recycled row still holds the last load's target; clearing it through Glide stops that
    // request from writing into this view later.
    if (target != null) {
      com.bumptech.glide.Glide.with(ViewHolderContext.get(this)).clear(target);
    }
    ImageRequestLoader loader = ImageRequestLoader.INSTANCE;
    ImageView ivImage = this.binding.ivImage;
    this.imageTarget = loader.load(ivImage, new ImageRequest.Builder(previewUrl).withDataSource(PreviewSize.PREVIEW_450).withPlaceholder(createPlaceholder()).build());
    this.binding.tvFileName.setText(image.getOriginalFileName());
    this.binding.tvImageId.setText(ViewHolderContext.get(this).getString(StringResources.image_id_text, image.getId()));
    // The listener reads clickListener when the tap happens, so a listener replaced after bind is
    // still the one called.
    this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        ImageViewHolder.handleClick(ImageViewHolder.this, view);
      }

    });
  }
}
