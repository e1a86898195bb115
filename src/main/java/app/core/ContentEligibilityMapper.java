/*
 * Converts an included media item into a ContentEligibilitySubscription and attaches a product to
 * it. The product is looked up in the included map by the item's product ID and passed through
 * whatever converter the shared registry holds for Product.class. It falls back to the raw
 * included item when no converter is registered or the converter returns null. A null subscription
 * is returned as is, with no lookup.
 */
package app.core;

import com.miririx.api.studio.models.ContentEligibilitySubscription;
import com.miririx.api.studio.models.IncludedMediaGsonModel;
import com.miririx.api.studio.models.IncludedMediaItem;
import com.miririx.api.studio.models.Product;

import kotlin.jvm.internal.Intrinsics;

public final class ContentEligibilityMapper extends MediaItemConverter {
   @Override
   public ContentEligibilitySubscription convert(IncludedMediaItem mediaItem, IncludedMediaGsonModel included) {
      Intrinsics.checkNotNullParameter(mediaItem, "mediaItem");
      Intrinsics.checkNotNullParameter(included, "included");
      ContentEligibilitySubscription subscription = (ContentEligibilitySubscription)mediaItem.getItem();
      if (subscription != null) {
         String productId = mediaItem.getProductId();
         Object includedItem = included.getIncludedMediaItems().get(productId);
         // A missing key, or an entry of another type, leaves product null, and setProduct is
         // still called with that null.
         IncludedMediaItem productItem = includedItem instanceof IncludedMediaItem ? (IncludedMediaItem)includedItem : null;
         Object product = null;
         if (productItem != null) {
            Object registered = MediaItemConverter.Companion.getRegistry().get(Product.class);
            if (registered instanceof MediaItemConverter) {
               // prefer the converted product, fall back to the raw included item
               product = ((MediaItemConverter)registered).convert(productItem, included);
               if (product == null) {
                  product = productItem.getItem();
               }
            } else {
               product = productItem.getItem();
            }
         }

         subscription.setProduct((Product)product);
      }

      return subscription;
   }
}
