/*
 * Pairs a held asset's id, media type and external id with an optional media item that is itself
 * Identifiable. Every field defaults to null.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.MediaTypeEnum
import app.core.Identifiable2 as Identifiable

@Instrumented
data class HoldingItem(
    @SerializedName("id")
    override var id: String? = null,
    @SerializedName("assetType")
    var assetType: MediaTypeEnum? = null,
    @SerializedName("externalId")
    var externalId: String? = null,
    var mediaItem: Identifiable? = null,

    ) : Identifiable {
}
