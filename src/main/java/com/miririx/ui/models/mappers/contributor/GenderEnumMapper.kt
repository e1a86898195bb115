/*
 * Converts gender both ways between the UI GenderEnum and the API ApiGender; FEMALE and MALE map
 * across, and null or any other constant returns null.
 */
package com.miririx.ui.models.mappers.contributor

import app.core.ApiGender
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.GenderEnum

@Instrumented
object GenderEnumMapper {
    fun from(source: GenderEnum?): ApiGender? = when (source) {
        GenderEnum.FEMALE -> ApiGender.FEMALE
        GenderEnum.MALE -> ApiGender.MALE
        else -> null
    }

    fun from(source: ApiGender?): GenderEnum? = when (source) {
        ApiGender.FEMALE -> GenderEnum.FEMALE
        ApiGender.MALE -> GenderEnum.MALE
        else -> null
    }
}
