/*
 * License types as exchanged in JSON. Gson writes each constant as the snake_case string in its
 * annotation and reads that exact string back into the constant. displayName holds the same
 * string, so it can be sent or shown without a separate lookup.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.DisplayNamed

@Instrumented
enum class LicenseTypeEnum(override val displayName: String) : DisplayNamed {
    /**
     * Every entry keeps three things equal: its annotation value, its constructor argument and its
     * constant name in lowercase. For example, FOOTAGE_PREMIER_4K becomes "footage_premier_4k". A
     * new entry should follow this pattern so that displayName and the JSON value agree.
     */
    @SerializedName("standard") STANDARD("standard"),
    @SerializedName("asset_all") ASSET_ALL("asset_all"),
    @SerializedName("asset_all_video") ASSET_ALL_VIDEO("asset_all_video"),
    @SerializedName("commercial_use") COMMERCIAL_USE("commercial_use"),
    @SerializedName("integrated_media") INTEGRATED_MEDIA("integrated_media"),
    @SerializedName("enhanced") ENHANCED("enhanced"),
    @SerializedName("editorial") EDITORIAL("editorial"),
    @SerializedName("premier") PREMIER("premier"),
    @SerializedName("premier_digital") PREMIER_DIGITAL("premier_digital"),
    @SerializedName("premier_social_media") PREMIER_SOCIAL_MEDIA("premier_social_media"),
    @SerializedName("premier_editorial_comp") PREMIER_EDITORIAL_COMP("premier_editorial_comp"),
    @SerializedName("premier_editorial_all_digital") PREMIER_EDITORIAL_ALL_DIGITAL("premier_editorial_all_digital"),
    @SerializedName("premier_editorial_all_media") PREMIER_EDITORIAL_ALL_MEDIA("premier_editorial_all_media"),
    @SerializedName("media") MEDIA("media"),
    @SerializedName("media_digital") MEDIA_DIGITAL("media_digital"),
    @SerializedName("media_social_media") MEDIA_SOCIAL_MEDIA("media_social_media"),
    @SerializedName("enterprise_comp") ENTERPRISE_COMP("enterprise_comp"),
    @SerializedName("enterprise_standard") ENTERPRISE_STANDARD("enterprise_standard"),
    @SerializedName("multi_share") MULTI_SHARE("multi_share"),
    /**
     * From here to FOOTAGE_SELECT_ENTERPRISE_STANDARD_4K, every string starts with footage_.
     * Suffixes such as _4k, _hd, _sd and _lowres are part of the string itself, so each resolution
     * is its own constant and not a separate field.
     */
    @SerializedName("footage_standard") FOOTAGE_STANDARD("footage_standard"),
    @SerializedName("footage_media") FOOTAGE_MEDIA("footage_media"),
    @SerializedName("footage_premier") FOOTAGE_PREMIER("footage_premier"),
    /**
     * Gson matches enum names case-sensitively, so only the lowercase "footage_premier_4k" is
     * accepted. An incoming "footage_premier_4K" would not resolve to this constant.
     */
    @SerializedName("footage_premier_4k") FOOTAGE_PREMIER_4K("footage_premier_4k"),
    @SerializedName("footage_premier_hd") FOOTAGE_PREMIER_HD("footage_premier_hd"),
    @SerializedName("footage_premier_sd") FOOTAGE_PREMIER_SD("footage_premier_sd"),
    @SerializedName("footage_premier_lowres") FOOTAGE_PREMIER_LOWRES("footage_premier_lowres"),
    @SerializedName("footage_media_4k") FOOTAGE_MEDIA_4K("footage_media_4k"),
    @SerializedName("footage_media_hd") FOOTAGE_MEDIA_HD("footage_media_hd"),
    @SerializedName("footage_media_sd") FOOTAGE_MEDIA_SD("footage_media_sd"),
    @SerializedName("footage_platform_hd") FOOTAGE_PLATFORM_HD("footage_platform_hd"),
    @SerializedName("footage_platform_sd") FOOTAGE_PLATFORM_SD("footage_platform_sd"),
    @SerializedName("footage_media_lowres") FOOTAGE_MEDIA_LOWRES("footage_media_lowres"),
    @SerializedName("footage_select_media_4k") FOOTAGE_SELECT_MEDIA_4K("footage_select_media_4k"),
    @SerializedName("footage_select_media_hd") FOOTAGE_SELECT_MEDIA_HD("footage_select_media_hd"),
    @SerializedName("footage_select_premier_4k") FOOTAGE_SELECT_PREMIER_4K("footage_select_premier_4k"),
    @SerializedName("footage_select_premier_hd") FOOTAGE_SELECT_PREMIER_HD("footage_select_premier_hd"),
    @SerializedName("footage_sm_media_sd") FOOTAGE_SM_MEDIA_SD("footage_sm_media_sd"),
    @SerializedName("footage_sm_media_hd") FOOTAGE_SM_MEDIA_HD("footage_sm_media_hd"),
    @SerializedName("footage_sm_premier_sd") FOOTAGE_SM_PREMIER_SD("footage_sm_premier_sd"),
    @SerializedName("footage_sm_premier_hd") FOOTAGE_SM_PREMIER_HD("footage_sm_premier_hd"),
    @SerializedName("footage_comp") FOOTAGE_COMP("footage_comp"),
    @SerializedName("footage_enhanced") FOOTAGE_ENHANCED("footage_enhanced"),
    @SerializedName("footage_enterprise_standard_4k") FOOTAGE_ENTERPRISE_STANDARD_4K("footage_enterprise_standard_4k"),
    @SerializedName("footage_select_enterprise_standard_4k") FOOTAGE_SELECT_ENTERPRISE_STANDARD_4K("footage_select_enterprise_standard_4k"),
    /**
     * OTHER is an ordinary value, read only from the literal "other". A license type string that
     * is not listed above does not fall back to it. The semicolon after this entry ends the list
     * of constants.
     */
    @SerializedName("other") OTHER("other");
}
