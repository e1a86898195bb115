/*
 * Age brackets, each pairing a numeric id with a displayName label, such as 20s for TWENTIES.
 */
package com.miririx.api.studio.enums

import app.core.DisplayNamed
import app.core.HasId
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public enum class AgeEnum(override val id: Int, override val displayName: String) : DisplayNamed, HasId {
  INFANTS(0, "infants"),
  CHILDREN(1, "children"),
  TEENAGERS(2, "teenagers"),
  TWENTIES(3, "20s"),
  THIRTIES(4, "30s"),
  FORTIES(5, "40s"),
  FIFTIES(6, "50s"),
  SIXTIES(7, "60s"),
  OLDER(8, "older");
}
