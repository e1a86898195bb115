/*
 * Describes one download request and converts it to license content, carrying over every field
 * except shouldRelicense.
 */
package com.miririx.ui.models

import com.miririx.ui.enums.LicenseTypeEnum
import com.miririx.ui.enums.MediaTypeEnum
import app.core.NamedFileType as FileType
import app.core.SizeType

data class DownloadRequest(
    var mediaType: MediaTypeEnum,
    val mediaId: String,
    val sizeType: SizeType,
    val fileType: FileType,
    val licenseType: LicenseTypeEnum,
    val subscriptionId: String?,
    val shouldRelicense: Boolean
) {
    /**
     * Arguments are positional, so their order must match the LicenseContent constructor's
     * parameter order.
     */
    fun toLicenseContent() = LicenseContent(
        mediaId,
        mediaType,
        sizeType,
        fileType,
        licenseType,
        subscriptionId,
    )
}
