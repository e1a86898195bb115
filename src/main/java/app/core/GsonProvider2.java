/*
 * Supplies a Gson builder preconfigured for this API's polymorphic JSON. It starts from
 * GsonFactory's builder and adds three RuntimeTypeAdapterFactory instances, each mapping a
 * discriminator value in the JSON to a concrete subclass, plus a custom adapter for
 * UploadCategories. The singleton holds no state, so calls are independent.
 */
package app.core;

import com.google.gson.GsonBuilder;
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;
import com.miririx.api.common.gson.adapters.UploadCategoriesDeserializer;
import com.miririx.api.common.models.UploadCategories;
import com.miririx.api.publicv2.models.BatchReviewedNotificationCard;
import com.miririx.api.publicv2.models.CollectionImage;
import com.miririx.api.publicv2.models.CollectionVideo;
import com.miririx.api.publicv2.models.DownloadThresholdNotificationCard;
import com.miririx.api.publicv2.models.ImageCollectionAddsNotificationCard;
import com.miririx.api.publicv2.models.NotificationImage;
import com.miririx.api.publicv2.models.NotificationVideo;
import com.miririx.api.publicv2.models.TimeIntervalNotificationCard;

public final class GsonProvider2 {
  public static final GsonProvider2 INSTANCE = new GsonProvider2();

  private GsonProvider2() {
  }

  /**
   * Returns the builder rather than a built Gson so callers can add further settings before
   * calling create().
   */
  public final GsonBuilder createGsonBuilder() {
    GsonBuilder gsonBuilder = GsonFactory.INSTANCE.createGsonBuilder();
    // Collection media pick their subclass from the "media_type" field, whose value must match a
    // registered MediaType name.
    RuntimeTypeAdapterFactory<CollectionMedia> videoTypeAdapterFactory = RuntimeTypeAdapterFactory
        .of(CollectionMedia.class, "media_type")
        .registerSubtype(CollectionImage.class, MediaType.IMAGE.getName())
        .registerSubtype(CollectionVideo.class, MediaType.VIDEO.getName());

    // Without a field name, the library reads the discriminator from its default "type" field,
    // unlike the collection media factory above. Registering the same tag or subclass twice throws
    // IllegalArgumentException, so each card type needs a distinct tag.
    RuntimeTypeAdapterFactory<NotificationCard> notificationCardTypeAdapterFactory = RuntimeTypeAdapterFactory
        .of(NotificationCard.class)
        .registerSubtype(TimeIntervalNotificationCard.class, NotificationCardType.TIME_INTERVAL_CARD.getTag())
        .registerSubtype(DownloadThresholdNotificationCard.class, NotificationCardType.DOWNLOAD_THRESHOLD_CARD.getTag())
        .registerSubtype(ImageCollectionAddsNotificationCard.class, NotificationCardType.IMAGE_COLLECTION_ADDS_CARD.getTag())
        .registerSubtype(BatchReviewedNotificationCard.class, NotificationCardType.BATCH_REVIEWED_CARD.getTag());

    // Reuses the image and video names as labels; this is allowed because each factory keeps its
    // own label table, separate from the collection media one.
    RuntimeTypeAdapterFactory<NotificationMedia> notificationMediaTypeAdapterFactory = RuntimeTypeAdapterFactory
        .of(NotificationMedia.class)
        .registerSubtype(NotificationImage.class, MediaType.IMAGE.getName())
        .registerSubtype(NotificationVideo.class, MediaType.VIDEO.getName());

    gsonBuilder.registerTypeAdapterFactory(videoTypeAdapterFactory);
    gsonBuilder.registerTypeAdapterFactory(notificationCardTypeAdapterFactory);
    gsonBuilder.registerTypeAdapterFactory(notificationMediaTypeAdapterFactory);
    gsonBuilder.registerTypeAdapter(UploadCategories.class, new UploadCategoriesDeserializer());

    return gsonBuilder;
  }
}
