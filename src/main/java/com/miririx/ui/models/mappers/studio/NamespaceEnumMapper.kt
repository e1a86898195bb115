/*
 * Maps namespace values between the UI and API enums, each constant to the one of the same name
 * and null to null.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.enums.NamespaceEnum

object NamespaceEnumMapper {
    /**
     * Neither when has an else, so both enums must hold exactly these four constants; a new
     * constant on either side is a compile error here until it is mapped.
     */
    @JvmStatic
    fun from(source: com.miririx.ui.enums.NamespaceEnum?): NamespaceEnum? {
        return when (source) {
            null -> null
            com.miririx.ui.enums.NamespaceEnum.SHUTTERSTOCK -> NamespaceEnum.SHUTTERSTOCK
            com.miririx.ui.enums.NamespaceEnum.OFFSET -> NamespaceEnum.OFFSET
            com.miririx.ui.enums.NamespaceEnum.PREMIUMBEAT -> NamespaceEnum.PREMIUMBEAT
            com.miririx.ui.enums.NamespaceEnum.BIGSTOCK -> NamespaceEnum.BIGSTOCK
        }
    }

    @JvmStatic
    fun from(source: NamespaceEnum?): com.miririx.ui.enums.NamespaceEnum? {
        return when (source) {
            null -> null
            NamespaceEnum.SHUTTERSTOCK -> com.miririx.ui.enums.NamespaceEnum.SHUTTERSTOCK
            NamespaceEnum.OFFSET -> com.miririx.ui.enums.NamespaceEnum.OFFSET
            NamespaceEnum.PREMIUMBEAT -> com.miririx.ui.enums.NamespaceEnum.PREMIUMBEAT
            NamespaceEnum.BIGSTOCK -> com.miririx.ui.enums.NamespaceEnum.BIGSTOCK
        }
    }
}
