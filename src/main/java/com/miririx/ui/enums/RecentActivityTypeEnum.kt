/*
 * Kinds of recent activity, each with a snake_case display name, grouped mostly as view and search
 * pairs per media type.
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class RecentActivityTypeEnum(override val displayName: String) : DisplayNamed {
    /**
     * The image pair uses the bare name SEARCH, with no image prefix, unlike the other search
     * entries.
     */
    IMAGE_VIEW("image_view"),
    SEARCH("search"),

    FOOTAGE_VIEW("footage_view"),
    FOOTAGE_SEARCH("footage_search"),

    MUSIC_VIEW("music_view"),
    MUSIC_SEARCH("music_search"),

    /**
     * A single entry, with no separate view and search values.
     */
    BIGSTOCK_ACTIVITY("bigstock_activity"),

    EDITORIAL_SEARCH("editorial_search"),
    EDITORIAL_VIEW("editorial_view"),
}
