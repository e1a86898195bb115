/*
 * Holds a mutable, parcelable postal address in which every field is optional. update overwrites
 * it in place from another instance, so anyone holding this object sees the new values without
 * swapping references.
 */
package com.miririx.contributor.models

import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Instrumented
@Parcelize
data class AddressInfo(
    var payToName: String? = null,
    var addressLine1: String? = null,
    var addressLine2: String? = null,
    var city: String? = null,
    var province: String? = null,
    var country: String? = null,
    var postalCode: String? = null,
): Parcelable {

    /**
     * Copies all seven fields, including nulls. For example, a source with only city set leaves
     * this object with city set and the other six fields null.
     */
    fun update(addressInfo: AddressInfo) {
        this.payToName = addressInfo.payToName
        this.addressLine1 = addressInfo.addressLine1
        this.addressLine2 = addressInfo.addressLine2
        this.city = addressInfo.city
        this.province = addressInfo.province
        this.country = addressInfo.country
        this.postalCode = addressInfo.postalCode
    }

}
