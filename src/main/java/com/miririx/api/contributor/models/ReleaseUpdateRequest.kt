/*
 * Holds the fields for a release update, filled either one by one or copied from an existing
 * Release. The id is marked transient, so Gson leaves it out of the serialized body by default.
 */
package com.miririx.api.contributor.models

import app.core.ApiAge
import app.core.ApiEthnicity
import app.core.ApiGender
import app.core.ListUtils
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Contains fields for updating a release.
 */
@Instrumented
data class ReleaseUpdateRequest(
        @Transient var id: String,

        @SerializedName("name")
        var name: String? = null,

        @SerializedName("visible")
        var visible: Boolean? = null,

        @SerializedName("age")
        var age: ApiAge? = null,

        @SerializedName("ethnicity")
        var ethnicity: ApiEthnicity? = null,

        @SerializedName("ethnicities")
        var ethnicityList: List<ApiEthnicity>? = null,

        @SerializedName("gender")
        var gender: ApiGender? = null
) {
        /**
         * Throws NullPointerException when release.id is null, because of the !! operator.
         */
        constructor(release: Release) : this(release.id!!) {
                this.name = release.name
                this.visible = release.visible
                // Only a ModelRelease carries age, ethnicity, gender and ethnicity list; for any
                // other Release these four stay null.
                if (release is ModelRelease) {
                        this.age = release.age
                        this.ethnicity = release.ethnicity
                        this.gender = release.gender
                        this.ethnicityList = ListUtils.copyOf(release.ethnicityList)
                }
        }
}
