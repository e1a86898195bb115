package com.miririx.api.web.common.http

import android.net.Uri
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * This class contains helper methods for getting common URLs from web servers.
 */
@Instrumented
object UrlBuilder {

    /**
     * Build URL from the host and the path format
     * @param urlFormat Format of the URL to build, e.g. "%s/path_url/%s"
     * @param host Host for the URL
     * @param languageCode Two letter language code; use null if no language code is applicable
     * @param args Parameters to fill in URL format
     * @return URL
     */
    @JvmStatic
    fun buildWebsiteUrl(urlFormat: String,
                        host: String,
                        languageCode: String?,
                        vararg args: Any?): String {
        // Copies so the language branch can rewrite the format and args without touching the
        // parameters.
        var mutableUrlFormat = urlFormat
        var mutableArgs: Array<out Any?> = args
        if (languageCode != null) {
            // One extra slot at the front for the language code; the existing args shift right by
            // one.
            val argsWithLanguage = arrayOfNulls<Any>(args.size + 1)

            System.arraycopy(args, 0, argsWithLanguage, 1, args.size)

            argsWithLanguage[0] = languageCode
            // Only the first "%s" in the format is doubled. For example, "%s/blog" with
            // "de" becomes "%s/%s/blog" with args ["de"].
            mutableUrlFormat = mutableUrlFormat.replaceFirst("%s".toRegex(), "%s/%s")
            mutableArgs = argsWithLanguage
        }

        // The host is passed apart from the args; with a language code, the language code is the
        // first of the args.
        return com.miririx.common.http.UrlBuilder.buildUrl(mutableUrlFormat, host, *mutableArgs)

    }


    /**
     * Build URL with referral parameters ("rid", "utm_medium" and "utm_source").
     * @param url            The URL to build upon.
     * @param referralId     Tracking id assigned to this referral.
     * @param referralSource Traffic channel referral originates from.
     * @return The query url with attached parameters.
     */
    fun buildReferralUrl(url: String?, referralId: String?, referralSource: String?): String {

        // The three referral parameters are appended in this order after any query the URL already
        // has, and utm_medium is always "nativeapp".
        return Uri.parse(url)
            .buildUpon()
            .appendQueryParameter("rid", referralId)
            .appendQueryParameter("utm_medium", "nativeapp")
            .appendQueryParameter("utm_source", referralSource)
            .build()
            .toString()


    }
}
