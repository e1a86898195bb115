/*
 * Fills in a license item's product and media from the included-items map, then returns the same
 * License object. Each link is looked up by id in that map. If the entry is an IncludedMediaItem,
 * the converter registered for the target class (Product or Media) resolves it. When no converter
 * exists, or the converter returns null, the entry's raw item is used instead. A missing entry
 * leaves that link null.
 */
package app.core;

import com.miririx.api.studio.interfaces.Media;
import com.miririx.api.studio.models.IncludedMediaGsonModel;
import com.miririx.api.studio.models.IncludedMediaItem;
import com.miririx.api.studio.models.License;
import com.miririx.api.studio.models.Product;
import kotlin.jvm.internal.Intrinsics;

public final class LicenseMediaResolver extends MediaItemConverter {
    @Override
    public License resolve(IncludedMediaItem mediaItem, IncludedMediaGsonModel included) {
        Intrinsics.checkNotNullParameter(mediaItem, "mediaItem");
        Intrinsics.checkNotNullParameter(included, "included");
        License license = (License) mediaItem.getItem();
        // An item that holds no License yields null, and neither lookup runs.
        if (license == null) {
            return null;
        } else {
            String productId = mediaItem.getProductId();
            Object productObject = included.getIncludedMediaItems().get(productId);
            // An entry of any other type counts as absent, so the product becomes null.
            IncludedMediaItem productIncludedItem = productObject instanceof IncludedMediaItem ? (IncludedMediaItem) productObject : null;
            Identifiable product;
            if (productIncludedItem == null) {
                product = null;
            } else {
                // Converters are looked up by model class; a registered value that is not a
                // MediaItemConverter is ignored, and the raw item is used.
                Object converterObject = MediaItemConverter.Companion.getConverters().get(Product.class);
                MediaItemConverter converter = converterObject instanceof MediaItemConverter ? (MediaItemConverter) converterObject : null;
                if (converter != null) {
                    Identifiable identifiableObject = converter.resolve(productIncludedItem, included);
                    if (identifiableObject != null) {
                        product = identifiableObject;
                    } else {
                        product = productIncludedItem.getItem();
                    }
                } else {
                    product = productIncludedItem.getItem();
                }
            }
            // setProduct runs on every non-null license, so any earlier product is replaced, even
            // by null.
            license.setProduct((Product) product);
            String mediaItemId = mediaItem.getMediaItemId();
            Object mediaObject = included.getIncludedMediaItems().get(mediaItemId);
            IncludedMediaItem mediaIncludedItem = mediaObject instanceof IncludedMediaItem ? (IncludedMediaItem) mediaObject : null;
            // The media link repeats the product steps, keyed by getMediaItemId and using the
            // converter registered for Media.
            Identifiable media = null;
            if (mediaIncludedItem != null) {
                Object converterObject = MediaItemConverter.Companion.getConverters().get(Media.class);
                MediaItemConverter converter = converterObject instanceof MediaItemConverter ? (MediaItemConverter) converterObject : null;
                if (converter != null) {
                    Identifiable identifiableObject = converter.resolve(mediaIncludedItem, included);
                    if (identifiableObject != null) {
                        media = identifiableObject;
                    } else {
                        media = mediaIncludedItem.getItem();
                    }
                } else {
                    media = mediaIncludedItem.getItem();
                }
            }
            license.setMediaItem((Media) media);
            return license;
        }
    }
}
