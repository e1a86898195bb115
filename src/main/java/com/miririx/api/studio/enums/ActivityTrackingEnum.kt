/*
 * Lists two activity-tracking kinds, each of which Gson reads and writes as its SerializedName
 * string. displayName repeats that same string.
 */
package com.miririx.api.studio.enums

import app.core.DisplayNamed
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public enum class ActivityTrackingEnum(override var displayName: String) : DisplayNamed {
  @SerializedName("debit_upfront_credits")
  DEBIT_UPFRONT_CREDITS("debit_upfront_credits"),
  @SerializedName("portfolio_credit_rules")
  PORTFOLIO_CREDIT_RULES("portfolio_credit_rules");
}
