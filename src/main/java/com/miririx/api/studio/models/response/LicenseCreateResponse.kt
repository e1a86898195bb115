/*
 * Gson model for license creation results under "meta"; licensedContent gives an empty list when
 * meta or its list is null.
 */
package com.miririx.api.studio.models.response

import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.models.LicenseCreateMeta
import com.miririx.api.studio.models.LicensedContent

class LicenseCreateResponse(@SerializedName("meta") var licenseMeta: LicenseCreateMeta? = null) {

  val licensedContent: List<LicensedContent>
    get() {
      return licenseMeta?.licensedContent ?: emptyList()
    }
}
