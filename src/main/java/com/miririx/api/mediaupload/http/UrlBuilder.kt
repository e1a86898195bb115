/*
 * Builds media upload URLs by passing a URL pattern and the base URL of the current ApiEnvironment
 * instance to the inherited buildUrl.
 */
package com.miririx.api.mediaupload.http

import app.ApiEnvironment
import com.miririx.api.mediaupload.constants.ApiConstants

class UrlBuilder private constructor() : com.miririx.common.http.UrlBuilder() {
    companion object {
        @JvmStatic
        internal fun buildMediaUploadUrl(urlFormat: String, vararg params: Any): String {
            return formatUrl(urlFormat, *params)
        }

        fun getMediaAssetUrl(): String {
            return formatUrl(ApiConstants.URL_MEDIA_ASSET)
        }

        /**
         * Both other functions route through here, so the base URL is read anew on every call.
         */
        fun formatUrl(urlFormat: String, vararg args: Any): String {
            return buildUrl(urlFormat, ApiEnvironment.getInstance().baseUrl, *args)
        }
    }
}
