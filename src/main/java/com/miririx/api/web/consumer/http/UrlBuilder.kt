package com.miririx.api.web.consumer.http

import app.core.ApiConfiguration
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object UrlBuilder {

    val TAG: String = UrlBuilder::class.java.simpleName

    /**
     * Builds catalog collection share URL.
     * @param catalogId catalog collection ID
     * @param catalogShareCode Share code of the collection
     */
    fun buildCatalogShareUrl(catalogId: String, catalogShareCode: String): String {

        // No language code, so the format is used as written; ID and share code are joined by a
        // hyphen.
        return buildConsumerWebsiteUrl("%s/catalog/collections/%s-%s", null,
                catalogId, catalogShareCode)

    }

    /**
     * Build URL for required locale for site blog
     */
    fun buildConsumerWebsiteBlogUrl(languageCode: String): String {

        return buildConsumerWebsiteUrl("%s/blog", languageCode)

    }

    /**
     * Build URL for required locale for site contactus
     */
    fun buildConsumerWebsiteContactUsUrl(languageCode: String): String {

        return buildConsumerWebsiteUrl("%s/contactus", languageCode)

    }

    /**
     * Build URL for required locale for site contributor blog
     */
    fun buildConsumerWebsiteContributorBlogUrl(languageCode: String): String {

        return buildConsumerWebsiteUrl("%s/blog/category/contributors", languageCode)

    }

    /**
     * Build URL for required locale for site contributor profile
     */
    fun buildConsumerWebsiteContributorProfileUrl(languageCode: String?, username: String?): String {

        // The username is encoded before it goes into the format, so reserved URL characters in it
        // do not change the path.
        return buildConsumerWebsiteUrl("%s/g/%s", languageCode,
                com.miririx.common.http.UrlBuilder.encode(username))

    }

    /**
     * Build URL for viewing a featured image collection in our website.
     * @param imageCollectionId Image collection ID of featured image collection.
     * @return URL for viewing collection in our website.
     */
    fun buildConsumerWebsiteFeaturedImageCollectionUrl(imageCollectionId: String?): String {

        // Passes null for the language, so the URL has no language segment and the format is not
        // rewritten.
        return buildConsumerWebsiteUrl("%s/featured-collections/%s",
                null, imageCollectionId)

    }

    /**
     * Build URL for viewing a featured video collection in our website.
     * @param videoCollectionId Video collection ID of featured video collection.
     * @return URL for viewing collection in our website.
     */
    fun buildConsumerWebsiteFeaturedVideoCollectionUrl(videoCollectionId: String?): String {

        // Language-neutral; the collection ID is appended right after the fixed
        // "Collection-Stock-Footage-" prefix.
        return buildConsumerWebsiteUrl("%s/video/featured/Collection-Stock-Footage-%s", null,
                videoCollectionId)

    }

    /**
     * Build URL for viewing image collection in our website.
     * @param languageCode Language site version to return.
     * @return URL for viewing collection in our website.
     */
    fun buildConsumerWebsiteImageCollectionUrl(languageCode: String,
                                               imageCollectionId: String?,
                                               verificationCode: String?): String {

        // The verification code is put into the query string as it is, without encoding here. With
        // a language code, only the first "%s" in this format is doubled.
        return buildConsumerWebsiteUrl("%s/collections/%s?verification_code=%s", languageCode,
                imageCollectionId, verificationCode)

    }

    /**
     * Build URL for viewing assets in our website.
     * @param imageId Image ID to view.
     * @return URL for viewing image in our website.
     */
    fun buildConsumerWebsiteImageUrl(languageCode: String?, imageId: String?): String {

        // A null languageCode gives the plain URL; otherwise the format is rewritten to take the
        // language code.
        return buildConsumerWebsiteUrl("%s/image/image-%s", languageCode,
                imageId)

    }

    /**
     * Build URL for required locale for site license
     */
    fun buildConsumerWebsiteLicenseUrl(languageCode: String): String {

        return buildConsumerWebsiteUrl("%s/license", languageCode)

    }

    /**
     * Build URL for required locale for site policies
     */
    fun buildConsumerWebsitePrivacyPolicyUrl(languageCode: String): String {

        return buildConsumerWebsiteUrl("%s/privacy", languageCode)

    }

    /**
     * Build URL for required locale for site support
     */
    fun buildConsumerWebsiteSupportUrl(languageCode: String): String {

        return buildConsumerWebsiteUrl("%s/support", languageCode)

    }

    /**
     * Build URL for required locale for site terms
     */
    fun buildConsumerWebsiteTermsOfUseUrl(languageCode: String): String {

        return buildConsumerWebsiteUrl("%s/terms", languageCode)

    }

    /**
     * Build URL to consumer website from passed in values, using the configured host
     * @param urlFormat Format of the URL to build
     * @param languageCode Two letter language code; use null if no language code is applicable
     * @param args Parameters to fill in URL format
     * @return URL
     */
    fun buildConsumerWebsiteUrl(urlFormat: String,
                                languageCode: String?,
                                vararg args: Any?): String {

        // The host is read from ApiConfiguration.current() on each call, so a change in
        // configuration applies to URLs built after it.
        return com.miririx.api.web.common.http.UrlBuilder.buildWebsiteUrl(urlFormat,
                ApiConfiguration.getInstance().consumerWebHost, languageCode, *args)

    }

    /**
     * Build URL for viewing a video collection in our website.
     * @param languageCode Language site version to return.
     * @return URL for viewing collection in our website.
     */
    fun buildConsumerWebsiteVideoCollectionUrl(languageCode: String,
                                               videoCollectionId: String?,
                                               verificationCode: String?): String {
        // The collection ID and the verification code are joined by a hyphen in the path, not sent
        // as a query parameter.
        return buildConsumerWebsiteUrl("%s/video/collections/%s-%s", languageCode, videoCollectionId,
                verificationCode)
    }

    /**
     * Build URL for viewing videos in our website.
     * @param videoId Video ID to view.
     * @return URL for viewing video in our website.
     */
    fun buildConsumerWebsiteVideoUrl(languageCode: String?, videoId: String?): String {

        // The video ID follows the "clip-" prefix and is not encoded here.
        return buildConsumerWebsiteUrl("%s/video/clip-%s", languageCode, videoId)

    }

}
