/*
 * Holds a postal address that Gson maps to and from JSON. Each property is bound to a fixed JSON
 * key.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so JSON keys that are absent stay null. organizationId is read
 * from organization_id.
 */
data class Address(
    @SerializedName("name")     var name: String? = null,
    @SerializedName("address1") var address1: String? = null,
    @SerializedName("address2") var address2: String? = null,
    @SerializedName("city")     var city: String? = null,
    @SerializedName("state")    var state: String? = null,
    @SerializedName("zip")      var zip: String? = null,
    @SerializedName("country")  var country: String? = null,
    @SerializedName("company")  var company: String? = null,

    @SerializedName("organization_id") var organizationId: String? = null
)
