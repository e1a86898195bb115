package com.miririx.api.publicv2.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every field is nullable with a default, so a partial error body still deserializes.
 */
@Instrumented
data class Error(
  /**
   * Domain-specific error code.
   */
  @SerializedName("code") var code: String? = null,

  /**
   * Human-readable description of the error.
   */
  @SerializedName("message") var message: String? = null,

  /**
   * JSON pointer for instance-specific errors.
   */
  @SerializedName("path") var path: String? = null,

  /**
   * List of additional errors.
   */
  @SerializedName("items") var items: List<Any?>? = null
)
