/*
 * Model release read from JSON, built with the MODEL release type, that adds age, a single
 * ethnicity, a list of ethnicities and gender to the shared Release state. Equality and hashing
 * first defer to the base class and then compare all four added fields, so two releases match only
 * when both parts agree.
 */
package com.miririx.api.contributor.models

import app.core.ApiAge
import app.core.ApiEthnicity
import app.core.ApiGender
import app.core.ReleaseType
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Objects

@Instrumented
class ModelRelease : Release(ReleaseType.MODEL) {
    @SerializedName("age")
    var age: ApiAge? = null

    @SerializedName("ethnicity")
    var ethnicity: ApiEthnicity? = null

    @SerializedName("gender")
    var gender: ApiGender? = null

    @SerializedName("ethnicities")
    var ethnicityList: List<ApiEthnicity> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModelRelease) return false
        if (!super.equals(other)) return false
        if (age != other.age) return false
        if (ethnicity != other.ethnicity) return false
        if (ethnicityList != other.ethnicityList) return false
        if (gender != other.gender) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (age?.hashCode() ?: 0)
        result = 31 * result + (ethnicity?.hashCode() ?: 0)
        // Objects.hash wraps the list in a one-element array and so adds 31 plus the list's own
        // hash; an empty list gives 32.
        result = 31 * result + Objects.hash(ethnicityList)
        result = 31 * result + (gender?.hashCode() ?: 0)
        return result
    }
}
