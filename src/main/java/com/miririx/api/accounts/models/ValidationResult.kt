/*
 * Carries an overall validity flag plus per-field ValidationField results keyed by name, parcelled
 * in the same presence-flag format as ValidationField. writeToParcel writes each map entry as its
 * key string, then the nested field's own data, and Creator.createFromParcel must read them back
 * in that exact order.
 */
package com.miririx.api.accounts.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Representation of the validation response
 */
data class ValidationResult(

  @SerializedName("valid")
  var valid: Boolean? = null,

  @SerializedName("fields")
  var fields: Map<String, ValidationField>? = null
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    if (valid == null) out.writeInt(0) else {
      out.writeInt(1)
      out.writeInt(if (valid!!) 1 else 0)
    }
    if (fields == null) out.writeInt(0) else {
      out.writeInt(1)
      // The entry count comes first, so the reader can size the map and loop exactly that many
      // times.
      out.writeInt(fields!!.size)
      fields!!.forEach {
        out.writeString(it.key)
        it.value.writeToParcel(out, flags)
      }
    }
  }

  class Creator : Parcelable.Creator<ValidationResult> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): ValidationResult {
      val valid = if (parcel.readInt() == 0) null else parcel.readInt() != 0
      val fields = if (parcel.readInt() == 0) null else {
        val size = parcel.readInt()
        // LinkedHashMap keeps entries in the order they were written, so iteration order survives
        // the round trip.
        LinkedHashMap<String, ValidationField>(size).apply {
          repeat(size) {
            // keys are stored as read, including null ones
            (this as MutableMap<String?, ValidationField>).put(parcel.readString(), ValidationField.CREATOR.createFromParcel(parcel))
          }
        }
      }
      return ValidationResult(
          valid,
          fields
        )
    }

    override fun newArray(size: Int): Array<ValidationResult?> = arrayOfNulls(size)

  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<ValidationResult> = Creator()
  }

}
