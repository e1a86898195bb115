/*
 * Product group codes without Gson annotations. displayName holds the code string, which may be
 * hyphenated like "video-unit" or underscored like "image_pricing", and getName() returns that
 * same string.
 */
package com.miririx.api.studio.enums

import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.DisplayNamed

@Instrumented
enum class ProductGroupEnum(override val displayName: String) : DisplayNamed {
    VIDEO_UNIT("video-unit"),
    VIDEO_PACK("video-pack"),
    VIDEO_ALL("video-all"),
    IMAGE_PRICING("image_pricing"),
    MUSIC_PRICING("music_pricing"),
    PLATFORM_SUBSCRIPTION_IMAGE_PRICING("platform_subscription_image_pricing"),
    NATIVE_APP_IOS_CAMPAIGN("native_app_ios_campaign"),
    NATIVE_APP_ANDROID_CAMPAIGN("native_app_android_campaign");

    override fun getName(): String = displayName
}
