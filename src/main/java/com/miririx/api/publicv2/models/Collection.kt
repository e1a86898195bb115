/*
 * Gson-mapped collection record with name, cover, share details, item count and timestamps.
 * accessTime is @Transient, so serialization skips it, and it defaults to the time the constructor
 * runs.
 */
package com.miririx.api.publicv2.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
@Instrumented
data class Collection(
  @field:SerializedName("id")
  var id: String? = null,

  @field:SerializedName("name")
  var name: String? = null,

  @field:SerializedName("cover_item")
  var coverItem: CoverItem? = null,

  @field:SerializedName("share_code")
  var shareCode: String? = null,

  @field:SerializedName("share_url")
  var shareUrl: String? = null,

  @field:SerializedName("total_item_count")
  var totalItemCount: Int = 0,

  @field:SerializedName("created_time")
  var createdTime: Date? = null,

  @field:SerializedName("updated_time")
  var updatedTime: Date? = null,

  @field:SerializedName("items_updated_time")
  var itemsUpdatedTime: Date? = null,

  @Transient
  var accessTime: Date? = Date()
)
