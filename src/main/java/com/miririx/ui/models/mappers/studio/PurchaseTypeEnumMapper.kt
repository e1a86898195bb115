/*
 * Maps purchase types between the UI and API enums constant by constant, with null passing through
 * as null.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.enums.PurchaseTypeEnum

object PurchaseTypeEnumMapper {

    /**
     * Each when is used as an expression, so it must cover every constant. Adding a constant to
     * either enum stops compilation until a branch is added here.
     */
    @JvmStatic
    fun from(source: com.miririx.ui.enums.PurchaseTypeEnum?) = when (source) {
        null -> null
        com.miririx.ui.enums.PurchaseTypeEnum.CONVERSION -> PurchaseTypeEnum.CONVERSION
        com.miririx.ui.enums.PurchaseTypeEnum.EXTENSION -> PurchaseTypeEnum.EXTENSION
        com.miririx.ui.enums.PurchaseTypeEnum.RECONVERSION -> PurchaseTypeEnum.RECONVERSION
        com.miririx.ui.enums.PurchaseTypeEnum.RENEWAL -> PurchaseTypeEnum.RENEWAL
    }

    @JvmStatic
    fun from(source: PurchaseTypeEnum?) = when (source) {
        null -> null
        PurchaseTypeEnum.CONVERSION -> com.miririx.ui.enums.PurchaseTypeEnum.CONVERSION
        PurchaseTypeEnum.EXTENSION -> com.miririx.ui.enums.PurchaseTypeEnum.EXTENSION
        PurchaseTypeEnum.RECONVERSION -> com.miririx.ui.enums.PurchaseTypeEnum.RECONVERSION
        PurchaseTypeEnum.RENEWAL -> com.miririx.ui.enums.PurchaseTypeEnum.RENEWAL
    }

}
