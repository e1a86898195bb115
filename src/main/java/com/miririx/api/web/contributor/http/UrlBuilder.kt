/*
 * Builds contributor website and help page URLs as strings. Most methods pass a path format whose
 * leading "%s" stands for the site root, together with a language code, to
 * buildContributorWebsiteUrl. That method hands the format to the shared buildWebsiteUrl along
 * with the contributor base URL from ApiConfiguration. The two help article links instead format
 * the language directly into a fixed URL, and the earnings link is built with Uri.Builder. The
 * methods that use ApiConfiguration read it on every call, so its URLs must already be set.
 */
package com.miririx.api.web.contributor.http

import android.net.Uri
import app.core.ApiConfiguration
import com.miririx.api.web.common.http.UrlBuilder.buildWebsiteUrl

object UrlBuilder {

    fun buildContributorWebsiteAccountSettingsUrl(languageCode: String?): String {
        return buildContributorWebsiteUrl("%s/account/settings", languageCode)
    }

    fun buildContributorWebsiteContactUsUrl(languageCode: String): String {
        return buildContributorWebsiteUrl("%s/contact", languageCode)
    }

    fun buildContributorWebsiteDataCatalogUrl(languageCode: String?): String {
        // String.format turns a null languageCode into the literal text "null" in the query
        // string.
        return String.format("https://support.submit.stockmedia.example/s/article/StockMedia-Data-Licensing-and-the-Contributor-Fund?language=%s", languageCode)
    }

    fun buildContributorWebsiteEarningsBreakdownUrl(languageCode: String?): String {
        // Adds a "payouts" path segment under the contributor base URL and passes the language as
        // an encoded "language" query parameter.
        return Uri.parse(ApiConfiguration.getInstance().baseContributorUrl)
            .buildUpon()
            .appendPath("payouts")
            .appendQueryParameter("language", languageCode)
            .build()
            .toString()
    }

    fun buildContributorWebsiteRootUrl(languageCode: String?): String {
        return buildContributorWebsiteUrl("%s", languageCode)
    }

    fun buildContributorWebsiteTermsOfUseUrl(languageCode: String): String {
        return buildContributorWebsiteUrl("%s/legal/terms", languageCode)
    }

    /**
     * The extra args are forwarded unchanged after the base URL and language code, for any further
     * placeholders in urlFormat.
     */
    fun buildContributorWebsiteUrl(urlFormat: String, languageCode: String?, vararg args: Any): String {
        return buildWebsiteUrl(urlFormat, ApiConfiguration.getInstance().baseContributorUrl, languageCode, *args)
    }

    fun buildModelReleaseInfoUrl(languageCode: String?): String {
        return String.format("https://support.stockmedia.example/s/article/Do-your-images-have-model-releases?language=%s", languageCode)
    }

    fun buildTaxFormSubmitUrl(): String {
        // No language code is passed, so this link's language is left to buildWebsiteUrl.
        return buildContributorWebsiteUrl("%s/legal/taxes", null)
    }

}
