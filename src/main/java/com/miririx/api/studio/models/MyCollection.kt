/*
 * Holds one collection record, filled by Gson from camelCase JSON keys, and exposes its id through
 * Identifiable2. It carries the name, timestamps, cover details, per-media item counts, and the
 * sharing, ownership and permission fields.
 */
package com.miririx.api.studio.models

import app.core.Identifiable2
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.CoverTypeEnum
import java.util.Date

/**
 * imageCount and videoCount are mutable non-null Ints that default to 0, while the audio, sfx and
 * design counts stay nullable, and permissions defaults to an empty list. All parameters have
 * defaults, so Kotlin generates a no-argument constructor and these defaults apply to keys missing
 * from the JSON.
 */
@Instrumented
data class MyCollection(
    @SerializedName("id") override var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("createdAt") val createdAt: Date? = null,
    @SerializedName("updatedAt") val updatedAt: Date? = null,
    @SerializedName("isPublic") val isPublic: Boolean? = null,
    @SerializedName("coverUrl") val coverUrl: String? = null,
    @SerializedName("coverAspect") val coverAspect: Float? = null,
    @SerializedName("coverType") val coverType: CoverTypeEnum? = null,
    @SerializedName("coverItemId") val coverItemId: String? = null,
    @SerializedName("imageCount") var imageCount: Int = 0,
    @SerializedName("videoCount") var videoCount: Int = 0,
    @SerializedName("audioCount") val audioCount: Int? = null,
    @SerializedName("sfxCount") val sfxCount: Int? = null,
    @SerializedName("designCount") val designCount: Int? = null,
    @SerializedName("shareCode") val shareCode: String? = null,
    @SerializedName("user") val user: String? = null,
    @SerializedName("organization") val organization: String? = null,
    @SerializedName("permissions") val permissions: List<String> = ArrayList(),
    @SerializedName("requestorRole") val requestorRole: String? = null,
    @SerializedName("isDirectShare") val isDirectShare: Boolean? = null,
    @SerializedName("externalId") val externalId: String? = null
) : Identifiable2
