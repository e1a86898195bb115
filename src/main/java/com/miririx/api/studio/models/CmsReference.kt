/*
 * Points to another CMS entry by id, with its reference type kept as plain text.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

data class CmsReference(
    @SerializedName("id") var id: String? = null,
    @SerializedName("referenceType") var referenceType: String? = null
)
