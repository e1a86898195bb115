/*
 * Collects the fields entered for a new release and converts them into a visible model or property
 * release; only model releases receive age, gender and ethnicity.
 */
package com.miririx.contributor.models

import com.miririx.ui.enums.AgeEnum
import com.miririx.ui.enums.EthnicityEnum
import com.miririx.ui.enums.GenderEnum
import com.miririx.ui.enums.ReleaseTypeEnum
import com.miririx.ui.models.ModelRelease
import com.miririx.ui.models.PropertyRelease
import com.miririx.ui.models.Release

data class CreateReleaseModel(
    val localFilePath: String,
    var name: String,
    var type: ReleaseTypeEnum,
    var age: AgeEnum? = null,
    var gender: GenderEnum? = null,
    var ethnicity: EthnicityEnum? = null,
) {
    fun toRelease(): Release {
        // Any type other than MODEL becomes a property release, so age, gender and ethnicity are
        // dropped.
        if (type == ReleaseTypeEnum.MODEL) {
            return ModelRelease().apply {
                this.name = this@CreateReleaseModel.name
                this.visible = true
                this.age = this@CreateReleaseModel.age
                this.ethnicity = this@CreateReleaseModel.ethnicity
                // A null ethnicity gives an empty list; otherwise it gives a one-item list.
                this.ethnicityList = listOfNotNull(this@CreateReleaseModel.ethnicity)
                this.gender = this@CreateReleaseModel.gender
            }
        } else {
            return PropertyRelease().apply {
                this.name = this@CreateReleaseModel.name
                this.visible = true
            }
        }
    }
}
