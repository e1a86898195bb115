/*
 * Release subtype that adds age, ethnicity, gender and an ethnicity list to the Release fields. It
 * can be created empty, copied from any Release, or rebuilt from a Parcel. The Parcel constructor
 * and writeToParcel must use the same field order, with superclass fields first. equals and
 * hashCode extend the superclass versions with the added fields.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.AgeEnum
import com.miririx.ui.enums.EthnicityEnum
import com.miririx.ui.enums.GenderEnum
import com.miririx.ui.enums.ReleaseTypeEnum
import java.util.Objects
import app.core.ListComparer
import app.core.ListCopier
import app.core.ParcelEnumHelper

@Instrumented
class ModelRelease : Release, Parcelable {

    var age: AgeEnum? = null
    var ethnicity: EthnicityEnum? = null
    var gender: GenderEnum? = null

    var ethnicityList: List<EthnicityEnum> = emptyList()

    constructor() : super(ReleaseTypeEnum.MODEL)

    constructor(release: Release) : super(release) {
        // The type is forced to MODEL even when the source is another kind of Release; the added
        // fields keep their defaults unless the source is a ModelRelease.
        type = ReleaseTypeEnum.MODEL
        if (release is ModelRelease) {
            age = release.age
            ethnicity = release.ethnicity
            gender = release.gender
            ethnicityList = ListCopier.copy(release.ethnicityList)
        }
    }

    constructor(source: Parcel) : super(source) {
        // enums are stored by index, -1 meaning null
        val ageIndex = source.readInt()
        // An index outside the enum's entries throws, so the writer and the reader need the same
        // constant order.
        age = if (ageIndex == -1) null else AgeEnum.entries[ageIndex]
        val ethnicityIndex = source.readInt()
        ethnicity = if (ethnicityIndex == -1) null else EthnicityEnum.entries[ethnicityIndex]
        val genderIndex = source.readInt()
        gender = if (genderIndex != -1) GenderEnum.entries[genderIndex] else null
        // The list is stored by constant name rather than by index; a null entry fails on !!, and
        // an unknown name makes valueOf throw.
        ethnicityList = (source.createStringArrayList() ?: emptyList()).map { EthnicityEnum.valueOf(it!!) }
    }

    override fun copy(): Release {
        return ModelRelease(this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModelRelease) return false
        // Release fields are compared first, so a difference there alone makes the two unequal.
        if (!super.equals(other)) return false

        if (age != other.age) return false
        if (ethnicity != other.ethnicity) return false
        if (!ListComparer.areEqual(ethnicityList, other.ethnicityList)) return false
        if (gender != other.gender) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (age?.hashCode() ?: 0)
        result = 31 * result + (ethnicity?.hashCode() ?: 0)
        // Objects.hash wraps the list in a one-element array, which gives 31 plus the list's own
        // hash code.
        result = 31 * result + Objects.hash(ethnicityList)
        result = 31 * result + (gender?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes in the order the Parcel constructor reads: Release fields, three enum indices,
        // then the name list.
        super.writeToParcel(dest, flags)
        dest.writeInt(ParcelEnumHelper.enumIndex(age))
        dest.writeInt(ParcelEnumHelper.enumIndex(ethnicity))
        dest.writeInt(ParcelEnumHelper.enumIndex(gender))
        dest.writeStringList(ethnicityList.map { it.name })
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModelRelease> = object : Parcelable.Creator<ModelRelease> {
            override fun createFromParcel(source: Parcel): ModelRelease = ModelRelease(source)

            override fun newArray(size: Int): Array<ModelRelease?> = arrayOfNulls(size)
        }
    }
}
