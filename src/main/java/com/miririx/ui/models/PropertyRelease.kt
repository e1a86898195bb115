/*
 * A Release whose type is always PROPERTY. Its state lives in Release, and every constructor
 * delegates to a Release constructor. CREATOR rebuilds an instance from a Parcel through
 * super(source).
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.ReleaseTypeEnum

/**
 * Release of type property
 */

@Instrumented
class PropertyRelease : Release, Parcelable {
    constructor() : super(ReleaseTypeEnum.PROPERTY)

    /**
     * Goes through the copy constructor, so the copy's type is set back to PROPERTY.
     */
    override fun copy(): Release = PropertyRelease(this)

    constructor(release: Release) : super(release) {
        // Runs after super has copied the source, so copying any kind of Release still yields
        // PROPERTY.
        setType(ReleaseTypeEnum.PROPERTY)
    }

    constructor(source: Parcel) : super(source)


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PropertyRelease> = object : Parcelable.Creator<PropertyRelease> {
            override fun createFromParcel(source: Parcel): PropertyRelease = PropertyRelease(source)
            override fun newArray(size: Int): Array<PropertyRelease?> = arrayOfNulls(size)
        }
    }

}
