/*
 * Converts model releases between their API and UI forms in both directions. ReleaseMapper first
 * copies the shared release fields into a freshly created target. The enum mappers then translate
 * age, ethnicity, the ethnicity list and gender.
 */
package com.miririx.ui.models.mappers.contributor

import com.miririx.ui.enums.EthnicityEnum
import com.miririx.ui.models.ModelRelease

object ModelReleaseMapper {

    fun from (source : com.miririx.api.contributor.models.ModelRelease?): ModelRelease? {
        return source?.let { responseModelRelease ->
            ReleaseMapper.from(responseModelRelease, ModelRelease())?.apply {
                age = AgeEnumMapper.from(source.age)
                ethnicity = EthnicityEnumMapper.from(source.ethnicity)
                // Entries with no UI counterpart are dropped by mapNotNull, and a null API list
                // becomes an empty list, so the UI list is never null.
                ethnicityList = source.ethnicityList?.mapNotNull { EthnicityEnumMapper.from(it) } ?: emptyList<EthnicityEnum>()
                gender = GenderEnumMapper.from(source.gender)
            }
        }
    }

    fun from (source: ModelRelease?): com.miririx.api.contributor.models.ModelRelease? {
        return source?.let { uiModelRelease ->
            ReleaseMapper.from(uiModelRelease, com.miririx.api.contributor.models.ModelRelease())?.apply {
                age = AgeEnumMapper.from(source.age)
                ethnicity = EthnicityEnumMapper.from(source.ethnicity)
                // The UI list is read without a null check, and entries that map to null are
                // dropped.
                ethnicityList = source.ethnicityList.mapNotNull { EthnicityEnumMapper.from(it) }
                gender = GenderEnumMapper.from(source.gender)
            }
        }
    }
}
