/*
 * Gson-mapped id and name pair that is Parcelable, so it can be passed in Android bundles.
 */
package com.miririx.api.publicv2.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(
    @SerializedName("id")
    var id: String?,
    @SerializedName("name")
    var name: String?
) : Parcelable {
}
