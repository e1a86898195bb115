/*
 * Turns a UI `LicenseContent` either into the API `LicenseContent`, converting its enum fields
 * through the sibling enum mappers, or into the UI `LicensedContent` model.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.models.LicenseContent
import com.miririx.ui.models.LicensedContent
import com.miririx.ui.models.mappers.studio.MediaTypeEnumMapper.toApiCorrectedEnum
import com.miririx.ui.models.mappers.studio.SizeTypeEnumMapper.toApiEnum

object LicenseContentMapper {
    /**
     * Arguments are positional and must follow the API constructor's order. A null `contentSize`
     * stays null through the safe call.
     */
    fun com.miririx.ui.models.LicenseContent.toApiModel(): LicenseContent {
        return LicenseContent(
                this.contentId,
                this.contentType.toApiCorrectedEnum(),
                this.contentSize?.toApiEnum(),
                FileTypeEnumMapper.from(this.contentFormat),
                LicenseTypeEnumMapper.from(this.licenseName),
                this.subscriptionId
        )
    }

    /**
     * Enum fields are copied unchanged, since both models are UI-side. The purchase flag is true
     * exactly when there is no `subscriptionId`: a null `subscriptionId` gives `isMyPurchase`
     * true, and any non-null id gives false.
     */
    fun com.miririx.ui.models.LicenseContent.toLicencedContent(): LicensedContent {
        return LicensedContent(
                contentId = contentId,
                contentType = contentType,
                sizeName = contentSize,
                contentFormat = contentFormat,
                licenseName = licenseName,
                isMyPurchase = (subscriptionId == null),
        )
    }
}
