/*
 * Describes a cover media item that Gson parses and the rest of the code reads through the
 * CollectionMedia interface. The added date and the type each accept either of two JSON key names.
 */
package com.miririx.api.publicv2.models

import app.core.Assets
import app.core.MediaType
import app.core.CollectionMedia
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

@Instrumented
data class CoverItem(
  @SerializedName("id") override var id: String? = null,
  @SerializedName(value = "added_time", alternate = ["added_date"]) override var addedDate: Date? = null,
  @SerializedName(value = "type", alternate = ["media_type"]) override var type: MediaType? = null,
  @SerializedName("url") var url: String? = null
) : CollectionMedia {

  /**
   * Always null, because cover items carry only a url and no assets.
   */
  override val assets: Assets? = null;
};
