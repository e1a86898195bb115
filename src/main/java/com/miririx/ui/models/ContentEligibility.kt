/*
 * Holds the eligibility state of a piece of content (terms acceptance, the editorial-only flag,
 * errors, permitted license types, subscriptions and licenses) and writes it into and reads it
 * back from an Android Parcel by hand. writeToParcel and Creator.createFromParcel must mirror each
 * other exactly. Every field starts with an int presence flag (0 for null, 1 otherwise), and each
 * list adds a size int. Enums are written as their name strings, and nested subscriptions and
 * licenses use their own writeToParcel and CREATOR. Field order is fixed on both sides, so adding,
 * removing or reordering a field needs matching edits in both methods.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.ContentEligibilityErrorEnum
import com.miririx.ui.enums.LicenseTypeEnum

@Instrumented
data class ContentEligibility(
    var hasAcceptedTos: Boolean? = null,
    var isEditorialUseOnly: Boolean? = null,
    var errors: List<ContentEligibilityErrorEnum?>? = null,
    var permittedLicenses: List<LicenseTypeEnum>? = null,
    var subscriptions: List<ContentEligibilitySubscription>? = null,
    var licenses: List<License>? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentEligibility> = Creator()
    }

    @Instrumented
    class Creator : Parcelable.Creator<ContentEligibility> {
        override fun createFromParcel(parcel: Parcel): ContentEligibility {
            // A zero flag means null, and then no value int follows. Otherwise the next int is the
            // boolean, and any nonzero value reads as true.
            val nullableHasAcceptedTos1 = parcel.readInt()
            val nullableHasAcceptedTos2 =
                if (nullableHasAcceptedTos1 == 0) null else parcel.readInt() != 0
            val nullableIsEditorialUseOnly1 = parcel.readInt()
            val nullableIsEditorialUseOnly2 =
                if (nullableIsEditorialUseOnly1 == 0) null else parcel.readInt() != 0
            var errors: ArrayList<ContentEligibilityErrorEnum?>? = null
            // Errors are written as a flag, a size, then for each element its own flag and, if
            // present, the enum name. A list can therefore hold null entries: [null, X] is written
            // as 1, 2, 0, 1, "X".
            if (parcel.readInt() != 0) {
                parcel.readInt().let { sizeErrors ->
                    errors = ArrayList(sizeErrors)
                    for (errorsElement in 0..<sizeErrors) {
                        // valueOf throws IllegalArgumentException if the stored name is not a
                        // constant of the enum.
                        errors!!.add(
                            if (parcel.readInt() == 0) null
                            else ContentEligibilityErrorEnum.valueOf(
                                parcel.readString()!!
                            )
                        )
                    }
                }
            }
            var permittedLicenses: ArrayList<LicenseTypeEnum>? = null
            // Permitted license elements have no per-item flag because the element type is
            // non-null. Only the list itself can be null.
            if (parcel.readInt() != 0) {
                parcel.readInt().let { sizePermittedLicenses ->
                    permittedLicenses = ArrayList(sizePermittedLicenses)
                    for (permittedLicensesElement in 0..<sizePermittedLicenses) {
                        permittedLicenses!!.add(
                            LicenseTypeEnum.valueOf(
                                parcel.readString()!!
                            )
                        )
                    }
                }
            }
            var subscriptions: ArrayList<ContentEligibilitySubscription>? = null
            if (parcel.readInt() != 0) {
                parcel.readInt().let { sizeSubscriptions ->
                    subscriptions = ArrayList(sizeSubscriptions)
                    for (subscriptionsElement in 0..<sizeSubscriptions) {
                        // Each nested reader consumes its fields from the current parcel position,
                        // so the elements must be read in the order they were written.
                        subscriptions!!.add(
                            ContentEligibilitySubscription.CREATOR.createFromParcel(parcel)
                        )
                    }
                }
            }
            var licenses: ArrayList<License>? = null
            if (parcel.readInt() != 0) {
                parcel.readInt().let { sizeLicenses ->
                    licenses = ArrayList(sizeLicenses)
                    for (licensesElement in 0..<sizeLicenses) {
                        licenses!!.add(License.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // An empty list stays empty rather than becoming null, because its presence flag is 1
            // and its size is 0.
            return ContentEligibility(
                hasAcceptedTos = nullableHasAcceptedTos2,
                isEditorialUseOnly = nullableIsEditorialUseOnly2,
                errors = errors,
                permittedLicenses = permittedLicenses,
                subscriptions = subscriptions,
                licenses = licenses
            )
        }

        override fun newArray(size: Int): Array<ContentEligibility?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero declares that the written content contains no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes follow exactly the order that createFromParcel reads: the two booleans, then
        // errors, permittedLicenses, subscriptions and licenses.
        dest.writeInt(hasAcceptedTos.let {
            if (it == null) 0 else 1
        })
        hasAcceptedTos?.let {
            dest.writeInt(if (it) 1 else 0)
        }
        dest.writeInt(isEditorialUseOnly.let {
            if (it == null) 0 else 1
        })
        isEditorialUseOnly?.let {
            dest.writeInt(if (it) 1 else 0)
        }
        dest.writeInt(errors.let {
            if (it == null) 0 else 1
        })
        errors?.let { notNullErrors ->
            dest.writeInt(notNullErrors.size)
            // Despite its name, the loop variable is the element itself, not an index. It may be
            // null and then gets only a 0 flag.
            for (errorsIndex in notNullErrors) {
                dest.writeInt(errorsIndex.let {
                    if (it == null) 0 else 1
                })
                errorsIndex?.let {
                    dest.writeString(it.name)
                }
            }
        }
        dest.writeInt(permittedLicenses.let {
            if (it == null) 0 else 1
        })
        permittedLicenses?.let { notNullPermittedLicenses ->
            dest.writeInt(notNullPermittedLicenses.size)
            for (permittedLicensesIndex in notNullPermittedLicenses) {
                dest.writeString(permittedLicensesIndex.name)
            }
        }
        dest.writeInt(subscriptions.let {
            if (it == null) 0 else 1
        })
        subscriptions?.let { notNullSubscriptions ->
            dest.writeInt(notNullSubscriptions.size)
            for (subscriptionsIndex in notNullSubscriptions) {
                subscriptionsIndex.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(licenses.let {
            if (it == null) 0 else 1
        })
        licenses?.let { notNullLicenses ->
            dest.writeInt(notNullLicenses.size)
            for (licensesIndex in notNullLicenses) {
                licensesIndex.writeToParcel(dest, flags)
            }
        }
    }
}
