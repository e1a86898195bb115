/*
 * Holds an error's code, message and text, each nullable and mutable, and can be written to and
 * read from a Parcel.
 */
package com.miririx.api.accounts.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Error(
  @SerializedName("code")
  var code: String? = null,

  @SerializedName("message")
  var message: String? = null,

  @SerializedName("text")
  var text: String? = null
) : Parcelable {

  /*
    Parcelable related block
   */

  override fun describeContents() = 0

  /**
   * The strings are written in the order code, message, text, and createFromParcel reads them back
   * in that same order, so a new field must go at the same position in both.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      writeString(code)
      writeString(message)
      writeString(text)
    }
  }

  companion object CREATOR : Parcelable.Creator<Error> {
    override fun createFromParcel(source: Parcel) =
      source.let {
        Error(
          code = it.readString(),
          message = it.readString(),
          text = it.readString()
        )
      }

    override fun newArray(size: Int) = arrayOfNulls<Error>(size)
  }
}
