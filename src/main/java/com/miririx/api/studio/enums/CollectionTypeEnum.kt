/*
 * Collection kinds, each mapped by Gson to a snake_case string that is identical to its
 * displayName. A JSON value outside these 23 strings deserializes to null rather than failing,
 * because Gson's enum adapter finds no matching name.
 */
package com.miririx.api.studio.enums

import app.core.DisplayNamed
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public enum class CollectionTypeEnum(override val displayName: String) : DisplayNamed {
  /**
   * ALL comes first with ordinal 0. After it, entries list the constants alphabetically by wire
   * name.
   */
  @SerializedName("all")
  ALL("all"),
  @SerializedName("audio_cart")
  AUDIO_CART("audio_cart"),
  @SerializedName("audio_curated")
  AUDIO_CURATED("audio_curated"),
  @SerializedName("audio_user")
  AUDIO_USER("audio_user"),
  @SerializedName("catalog_set")
  CATALOG_SET("catalog_set"),
  /**
   * CATALOG_SET_TRACKER's string begins with catalog_set, but Gson matches whole strings, so the
   * two never collide.
   */
  @SerializedName("catalog_set_tracker")
  CATALOG_SET_TRACKER("catalog_set_tracker"),
  @SerializedName("clipbin")
  CLIPBIN("clipbin"),
  @SerializedName("compositor")
  COMPOSITOR("compositor"),
  @SerializedName("featured_clip")
  FEATURED_CLIP("featured_clip"),
  @SerializedName("following")
  FOLLOWING("following"),
  @SerializedName("footage_cart")
  FOOTAGE_CART("footage_cart"),
  @SerializedName("lightbox")
  LIGHTBOX("lightbox"),
  /**
   * The offset_ and premier_ groups need the exact lowercase string from JSON; a differently cased
   * value such as PREMIER_CART deserializes to null.
   */
  @SerializedName("offset_artists")
  OFFSET_ARTISTS("offset_artists"),
  @SerializedName("offset_collection")
  OFFSET_COLLECTION("offset_collection"),
  @SerializedName("offset_save_for_later")
  OFFSET_SAVE_FOR_LATER("offset_save_for_later"),
  @SerializedName("offset_stories")
  OFFSET_STORIES("offset_stories"),
  @SerializedName("ordered_public_set")
  ORDERED_PUBLIC_SET("ordered_public_set"),
  @SerializedName("premier_archived_cart")
  PREMIER_ARCHIVED_CART("premier_archived_cart"),
  @SerializedName("premier_box")
  PREMIER_BOX("premier_box"),
  @SerializedName("premier_cart")
  PREMIER_CART("premier_cart"),
  @SerializedName("premier_collections")
  PREMIER_COLLECTIONS("premier_collections"),
  @SerializedName("premier_related_footage")
  PREMIER_RELATED_FOOTAGE("premier_related_footage"),
  @SerializedName("premier_soundbox")
  PREMIER_SOUNDBOX("premier_soundbox");
}
