/*
 * Holds one field's validity flag and error list, named for Gson, and moves it across Android
 * Parcels. writeToParcel and Creator.createFromParcel mirror each other: each nullable property is
 * a presence int followed by its value, read back in the same order.
 */
package com.miririx.api.accounts.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidationField(

  @SerializedName("valid")
  var valid: Boolean? = null,

  @SerializedName("errors")
  var errors: List<Error>? = null
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // Null is written as a single 0; true is written as 1 then 1, and false as 1 then 0.
    if (valid == null) out.writeInt(0) else {
      out.writeInt(1)
      out.writeInt(if (valid!!) 1 else 0)
    }
    if (errors == null) out.writeInt(0) else {
      out.writeInt(1)
      out.writeInt(errors!!.size)
      errors!!.forEach {
        it.writeToParcel(out, flags)
      }
    }
  }

  class Creator : Parcelable.Creator<ValidationField> {

    override fun createFromParcel(parcel: Parcel): ValidationField {
      val valid = if (parcel.readInt() == 0) null else parcel.readInt() != 0
      val errors = if (parcel.readInt() == 0) null else {
        // The count written before the list sets how many Error records are read back.
        val size = parcel.readInt()
        ArrayList<Error>(size).apply {
          repeat(size) {
            add(Error.CREATOR.createFromParcel(parcel))
          }
        }
      }
      return ValidationField(
          valid,
          errors
        )
    }

    override fun newArray(size: Int): Array<ValidationField?> = arrayOfNulls(size)

  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<ValidationField> = Creator()
  }

}
