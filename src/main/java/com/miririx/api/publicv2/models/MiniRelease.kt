/*
 * Gson model carrying only a nullable release id.
 */
package com.miririx.api.publicv2.models

import com.google.gson.annotations.SerializedName

data class MiniRelease(

    @SerializedName("id")
    var id: String? = null

)
