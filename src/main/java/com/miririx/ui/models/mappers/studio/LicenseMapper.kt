/*
 * Converts licenses between the API model and the UI model in both directions, and converts whole
 * lists. Each field goes through the matching enum, product or media mapper. The private format
 * helper fills the UI file format, which the API license does not carry directly. A null input
 * gives a null result, and list conversions skip any element whose conversion gives null.
 */
package com.miririx.ui.models.mappers.studio

import app.core.FileTypeNamed
import com.miririx.api.studio.enums.ContentProviderEnum
import com.miririx.api.studio.enums.ImageFileTypeEnum
import com.miririx.api.studio.enums.ImageSizeTypeEnum
import com.miririx.common.models.User
import com.miririx.ui.models.License

object LicenseMapper {
    // Vector images are licensed as EPS, every other image size as JPEG
    private fun com.miririx.api.studio.models.License.getLicenseFormat(): FileTypeNamed? {
        // Only image sizes produce a format; a size of any other enum type, such as a video size,
        // or a null size gives null.
        return when (contentSize) {
            is ImageSizeTypeEnum -> when (contentSize) {
                ImageSizeTypeEnum.VECTOR -> ImageFileTypeEnum.EPS
                else -> ImageFileTypeEnum.JPEG
            }
            else -> null
        }
    }

    /**
     * Turns a list of API licenses into UI licenses in the same order.
     */
    fun List<com.miririx.api.studio.models.License>.toUiModels(): List<License> {
        val licenses = mutableListOf<License>()
        for (license in this) {
            // Elements that convert to null are left out, so the result can be shorter than the
            // input.
            from(license)?.let { licenses.add(it) }
        }
        return licenses
    }

    /**
     * Builds the UI license by passing fields in constructor order, so the argument order here
     * must match the UI License constructor.
     */
    @JvmStatic
    fun from(source: com.miririx.api.studio.models.License?): License? {
        val license = source ?: return null

        return License(
            license.contentId,
            MediaTypeEnumMapper.from(license.contentType),
            SizeTypeEnumMapper.from(license.contentSize),
            FileTypeEnumMapper.from(license.getLicenseFormat()),
            LicenseTypeEnumMapper.from(license.licenseName),
            ProductMapper.from(license.product),
            MediaMapper.from(license.mediaItem),
            license.insertTime,
            if (license.globalAccountsUserId != null) User().apply {
                // The user is only created when the API carries an account id; otherwise the UI
                // license has no user at all rather than a user with an empty id.
                accountId = license.globalAccountsUserId?.toLong() ?: 0L
            } else null
        )
    }

    /**
     * Converts in the opposite direction, API to UI fields in reverse, but does not use the file
     * format.
     */
    @JvmStatic
    fun from(model: License?): com.miririx.api.studio.models.License? {
        val license = model ?: return null

        // The content provider is always set to the same fixed constant, the account id comes from
        // the user if there is one, and the last argument is always null.
        return com.miririx.api.studio.models.License(
            license.mediaId,
            MediaTypeEnumMapper.from(license.mediaType),
            SizeTypeEnumMapper.from(license.mediaSize),
            ContentProviderEnum.SHUTTERSTOCK_MEDIA,
            LicenseTypeEnumMapper.from(license.licenseType),
            license.user?.accountId?.toInt(),
            license.createdDate,
            ProductMapper.from(license.product),
            MediaMapper.from(license.mediaItem),
            null
        )
    }

    /**
     * A null list gives null. If inClass matches neither License class, every element gives null
     * and the result is an empty list.
     */
    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        if (source == null)
            return null

        // The element type is picked by inClass, as it is not known at runtime
        val destination = mutableListOf<DestinationType>()
        for (item in source) {
            val result = when (inClass) {
                License::class.java -> from(item as License)
                com.miririx.api.studio.models.License::class.java -> from(item as com.miririx.api.studio.models.License)
                else -> null
            }
            // The cast to DestinationType is unchecked at runtime, so a caller asking for the
            // wrong destination type only fails later, when an element is read.
            result?.let { destination.add(it as DestinationType) }
        }

        return destination
    }
}
