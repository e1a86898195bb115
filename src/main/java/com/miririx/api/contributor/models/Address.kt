/*
 * Holds a payee's postal address as Gson reads it from snake_case JSON keys. @Parcelize generates
 * the parcel code from the constructor properties, so an Address can be passed in bundles and
 * intents.
 */
package com.miririx.api.contributor.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address(
    @SerializedName("payto_name") var paytoName: String? = null,
    @SerializedName("line1") var line1: String? = null,
    @SerializedName("line2") var line2: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("province") var province: String? = null,
    @SerializedName("country") var country: String? = null,
    @SerializedName("postal_code") var postalCode: String? = null
) : Parcelable
