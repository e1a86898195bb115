/*
 * Collection kinds, each holding the snake_case string that is its display name. That string is
 * spelled the same as the constant name, but in lowercase.
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class CollectionTypeEnum(override val displayName: String) : DisplayNamed {
    ALL("all"),
    AUDIO_CART("audio_cart"),
    AUDIO_CURATED("audio_curated"),
    AUDIO_USER("audio_user"),
    CATALOG_SET("catalog_set"),
    CATALOG_SET_TRACKER("catalog_set_tracker"),
    CLIPBIN("clipbin"),
    COMPOSITOR("compositor"),
    FEATURED_CLIP("featured_clip"),
    FOLLOWING("following"),
    FOOTAGE_CART("footage_cart"),
    LIGHTBOX("lightbox"),
    OFFSET_ARTISTS("offset_artists"),
    OFFSET_COLLECTION("offset_collection"),
    OFFSET_SAVE_FOR_LATER("offset_save_for_later"),
    OFFSET_STORIES("offset_stories"),
    ORDERED_PUBLIC_SET("ordered_public_set"),
    PREMIER_ARCHIVED_CART("premier_archived_cart"),
    PREMIER_BOX("premier_box"),
    PREMIER_CART("premier_cart"),
    PREMIER_COLLECTIONS("premier_collections"),
    PREMIER_RELATED_FOOTAGE("premier_related_footage"),
    PREMIER_SOUNDBOX("premier_soundbox");

    /**
     * Returns the lowercase string, so AUDIO_CART yields "audio_cart" rather than the enum's own
     * name.
     */
    override fun getName(): String {
        return displayName
    }
}
