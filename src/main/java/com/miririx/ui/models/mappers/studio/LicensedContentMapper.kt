/*
 * Converts licensed content between the API model and the UI model, renaming media fields to
 * content fields and back. Each enum goes through its own mapper. The license type is sent to the
 * API as the name of the API enum constant, and is read back by finding the constant with exactly
 * that name.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.models.LicensedContent

object LicensedContentMapper {
    /**
     * Nullable enum conversions can leave contentType, contentSize, contentFormat or licenseName
     * null in the API model.
     */
    fun com.miririx.ui.models.LicensedContent.toApiModel(): LicensedContent {
        val licensedContent = this
        return LicensedContent(
            contentId = licensedContent.mediaId,
            contentType = MediaTypeEnumMapper.from(licensedContent.mediaType),
            contentSize = SizeTypeEnumMapper.from(licensedContent.mediaSize),
            contentFormat = FileTypeEnumMapper.from(licensedContent.mediaFormat),
            contentLicenseId = licensedContent.licenseId,
            licenseName = LicenseTypeEnumMapper.from(licensedContent.licenseType)?.name,
            isRedownload = licensedContent.isRedownload,
            downloadUrl = licensedContent.downloadUrl
        )
    }

    fun LicensedContent.toUiModel(): com.miririx.ui.models.LicensedContent {
        val licensedContent = this
        return com.miririx.ui.models.LicensedContent(
            mediaId = licensedContent.contentId,
            mediaType = with(MediaTypeEnumMapper) { licensedContent.contentType.toUiEnum() },
            mediaSize = SizeTypeEnumMapper.from(licensedContent.contentSize),
            mediaFormat = FileTypeEnumMapper.from(licensedContent.contentFormat),
            licenseId = contentLicenseId,
            licenseType = LicenseTypeEnumMapper.from(com.miririx.api.studio.enums.LicenseTypeEnum.entries.firstOrNull { it.name == licensedContent.licenseName }),
            isRedownload = licensedContent.isRedownload,
            downloadUrl = licensedContent.downloadUrl
        )
    }

    /**
     * Converts a list of API content into UI content, one element per input and in the same order.
     */
    fun List<LicensedContent>.toUiModels(): List<com.miririx.ui.models.LicensedContent> {
        val licensedContent = mutableListOf<com.miririx.ui.models.LicensedContent>()
        for (contentInfo in this) {
            contentInfo.toUiModel()?.let { licensedContent.add(it) }
        }
        return licensedContent
    }
}
