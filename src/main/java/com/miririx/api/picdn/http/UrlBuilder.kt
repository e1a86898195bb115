/*
 * Builds image and thumbnail URLs for media and contributors by filling templates prefixed with
 * the cdnHost configuration setting. Most of them go through the common UrlBuilder.buildUrl.
 * buildMediaImageUrl dispatches on media type: images go to buildCdnImageUrl and videos go to
 * buildPicdnImageUrl. The nullable builders return null when the size has no usable name or the
 * type is unsupported.
 */
package com.miririx.api.picdn.http

import app.core.ApiConfiguration
import app.core.ContributorImageSize
import app.core.ImageSource
import app.core.MediaType
import app.core.UrlTemplates

object UrlBuilder {
    fun buildCdnImageUrl(type: MediaType, id: String?, imageSizeType: ImageSource): String? {
        // A size with no CDN asset name cannot form a path, so no URL is produced.
        if (imageSizeType.cdnAssetName == null) {
            return null
        }

        // Only IMAGE builds a URL here; any other type yields null.
        return when (type) {
            MediaType.IMAGE -> com.miririx.common.http.UrlBuilder.buildUrl(
                UrlTemplates.cdnTemplate(ApiConfiguration.setting("cdnHost", "https://cdn.example")),
                null,
                imageSizeType.cdnAssetName,
                id
            )

            else -> null
        }
    }

    fun buildContributorAvatarUrl(contributorId: String?, imageSizeType: ContributorImageSize): String {
        return com.miririx.common.http.UrlBuilder.buildUrl(
            ApiConfiguration.setting("cdnHost", "https://cdn.example") + "/contributors/%s/avatars/%s.jpg",
            null,
            contributorId,
            imageSizeType.name
        )
    }

    fun buildMediaImageUrl(
        type: MediaType?,
        id: String?,
        imageSizeType: ImageSource
    ): String? {
        // A null or unlisted type falls to else and yields null.
        return when (type) {
            MediaType.IMAGE -> buildCdnImageUrl(type, id, imageSizeType)
            MediaType.VIDEO -> buildPicdnImageUrl(type, id, imageSizeType)
            else -> null
        }
    }

    fun buildPicdnImageUrl(type: MediaType, id: String?, imageSizeType: ImageSource): String? {
        // An empty size name returns null before any template is filled.
        if (imageSizeType.getName().isEmpty()) {
            return null
        }
        return when (type) {
            MediaType.IMAGE -> com.miririx.common.http.UrlBuilder.buildUrl(
                ApiConfiguration.setting("cdnHost", "https://cdn.example") + "/shutterstock/photos/%s/%s/photo.jpg", null, id, imageSizeType.getName()
            )

            MediaType.VIDEO -> com.miririx.common.http.UrlBuilder.buildUrl(
                ApiConfiguration.setting("cdnHost", "https://cdn.example") + "/shutterstock/videos/%s/thumb/2.jpg", null, id, imageSizeType.getName()
            )

            else -> null
        }
    }

    fun buildVideoImageUrl(id: String?): String {
        // Unlike the other builders, this fills the template with String.format directly rather
        // than buildUrl.
        return String.format(
            UrlTemplates.videoTemplate(ApiConfiguration.setting("cdnHost", "https://cdn.example")),
            id
        )
    }
}
