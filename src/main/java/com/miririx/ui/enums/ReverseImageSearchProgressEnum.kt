/*
 * Steps of a reverse image search, with code numbering them 0 to 2, from fetching image contents
 * through media ids to media details.
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class ReverseImageSearchProgressEnum(val code: Int, override val displayName: String) : DisplayNamed {
    GET_IMAGE_CONTENTS(0, "get_image_contents"),
    GET_MEDIA_IDS(1, "get_media_ids"),
    GET_MEDIA_DETAILS(2, "get_media_details"),
}
