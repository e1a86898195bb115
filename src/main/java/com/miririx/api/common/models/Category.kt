/*
 * Parcelable category with a nullable id and name read from matching JSON keys.
 */
package com.miririx.api.common.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(
	@SerializedName("id") var id: String?,
	@SerializedName("name") var name: String?
) : Parcelable
