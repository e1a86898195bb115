/*
 * Adds a contributor's public information to the shared Resource model and makes equality and
 * hashing cover both the inherited state and that nested object.
 */
package com.miririx.api.studio.models

import app.core.Identifiable2
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.models.Resource

/**
 * A contributor resource together with its public information.
 */
@Instrumented
class Contributor : Resource, Identifiable2 {

  @SerializedName("public_information")
  var publicInformation: ContributorPublicInformation? = null

  constructor() : super()

  /**
   * Assigns id only after the superclass constructor has run.
   */
  constructor(id: String?, publicInformation: ContributorPublicInformation?) : super() {
    this.id = id
    this.publicInformation = publicInformation
  }

  override fun equals(other: Any?): Boolean {

    if (this === other) {
      return true
    } else if (other !is Contributor) {
      return false
    }

    // Inherited state is compared first, so equal public information alone never makes two
    // contributors equal.
    if (!super.equals(other)) {
      return false
    }

    if (this.publicInformation != other.publicInformation) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    val result = super.hashCode()
    // Null information hashes as 0, and mixing by 31 keeps hashCode consistent with equals.
    return 31 * result + if (this.publicInformation == null) 0 else this.publicInformation!!.hashCode()
  }
}
