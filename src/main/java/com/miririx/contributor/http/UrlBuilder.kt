/*
 * Builds custom-scheme URI strings that point to contributor images by media type, id and size
 * (optionally under an upload prefix) or to release images by release id and size. Both builders
 * are stateless and use the same scheme.
 */
package com.miririx.contributor.http

import android.net.Uri
import app.core.ImageSource
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.publicv2.models.ReleaseImageInfo
import com.miririx.ui.enums.MediaTypeEnum

@Instrumented
object UrlBuilder {
    val TAG: String = javaClass.simpleName
    /**
     * @return a url for an Image String Full/Preview etc where nothing needs to be added e.g in upload
     */
    fun buildContributorSchemeImageUrl(
        type: MediaTypeEnum?,
        id: String?,
        size: ImageSource,
        isUpload: Boolean = false
    ): String {
        // The path is put together by string interpolation, so a null type or id becomes the text
        // null. For example, isUpload true gives upload/, then the type name, the id and the size
        // name, joined by slashes.
        return Uri.Builder()
            .scheme("shutterstockcontributor")
            .path("${if (isUpload) "upload/" else ""}${type?.getName()}/${id}/${size.getName()}")
            .build()
            .toString()
    }

    /**
     * A null imageSize makes the last path segment the text null.
     */
    fun buildContributorSchemeReleaseImageUrl(info: ReleaseImageInfo): String {
        return Uri.Builder()
            .scheme("shutterstockcontributor")
            .path("release/${info.releaseId}/${info.imageSize?.getName()}")
            .build()
            .toString()
    }
}
