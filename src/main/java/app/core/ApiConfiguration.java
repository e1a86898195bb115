/*
 * Holds the back-end host names, OAuth domain and client credentials the app reads, in the
 * instance that getInstance returns. Companion builds that instance through ApiHostsFactory.
 * setUrls forwards to Companion.configure, which null-checks all fourteen values, lets a matching
 * api.* system property override each one through setting, and then writes them. A getter for a
 * value that was never set throws Kotlin's UninitializedPropertyAccessException, so configure must
 * run before any host is read. getBaseUrl, getApiKey and getBaseContributorUrl only alias other
 * getters.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public class ApiConfiguration {
    /**
     * Created when the class loads. getInstance, setUrls and configure all reach the configured
     * instance through this object.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * The host fields are public, so a direct write skips the setter's null check. A null left in
     * any of them makes its getter throw as though configure had never run.
     */
    public String publicApiHost;

    public String studioApiHost;

    public String accountsApiHost;

    public String contributorApiHost;

    public String consumerWebHost;

    public String contributorWebHost;

    public String mediaUploadHost;

    public String imageHost;

    public String videoImageHost;

    public String taxFormHost;

    public String oAuthDomain;

    public String contributorCarbonApiHost;

    /**
     * getApiKey returns this same value.
     */
    public String oAuthClientId;

    public String oClientSecret;

    /**
     * The field is copied into a local so the null test and the return see one read.
     * throwUninitializedPropertyAccessException always throws, so the trailing return null is
     * never reached; Java still requires a return statement there.
     */
    public final String getAccountsApiHost() {
        String accountsApiHost = this.accountsApiHost;
        if (accountsApiHost != null) {
            return accountsApiHost;
        }
        Intrinsics.throwUninitializedPropertyAccessException("accountsApiHost");
        return null;
    }

    /**
     * The cast holds because Companion hands ApiHostsFactory to its superclass, and that factory's
     * invoke returns an ApiConfiguration.
     */
    public static ApiConfiguration getInstance() {
        return (ApiConfiguration) Companion.getInstance();
    }

    /**
     * Alias of getContributorWebHost, so it throws in the same way while that host is unset.
     */
    public final String getBaseContributorUrl() {
        return getContributorWebHost();
    }

    /**
     * The API key is the OAuth client ID; it throws if configure has not set it.
     */
    public final String getApiKey() {
        return getOAuthClientId();
    }

    /**
     * The base URL is the accounts API host, not the public API host.
     */
    public final String getBaseUrl() {
        return getAccountsApiHost();
    }

    /**
     * A constant that reads no field, so it works even before configure runs.
     */
    public final String getApplicationType() {
        return "contributor";
    }

    public final String getConsumerWebHost() {
        String consumerWebHost = this.consumerWebHost;
        if (consumerWebHost != null) {
            return consumerWebHost;
        }
        Intrinsics.throwUninitializedPropertyAccessException("consumerWebHost");
        return null;
    }

    public final String getContributorApiHost() {
        String contributorApiHost = this.contributorApiHost;
        if (contributorApiHost != null) {
            return contributorApiHost;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contributorApiHost");
        return null;
    }

    public final String getContributorWebHost() {
        String contributorWebHost = this.contributorWebHost;
        if (contributorWebHost != null) {
            return contributorWebHost;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contributorWebHost");
        return null;
    }

    public final String getImageHost() {
        String imageHost = this.imageHost;
        if (imageHost != null) {
            return imageHost;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imageHost");
        return null;
    }

    public final String getMediaUploadHost() {
        String mediaUploadHost = this.mediaUploadHost;
        if (mediaUploadHost != null) {
            return mediaUploadHost;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mediaUploadHost");
        return null;
    }

    public final String getOAuthClientId() {
        String oAuthClientId = this.oAuthClientId;
        if (oAuthClientId != null) {
            return oAuthClientId;
        }
        Intrinsics.throwUninitializedPropertyAccessException("oAuthClientId");
        return null;
    }

    public final String getOAuthDomain() {
        String oAuthDomain = this.oAuthDomain;
        if (oAuthDomain != null) {
            return oAuthDomain;
        }
        Intrinsics.throwUninitializedPropertyAccessException("oAuthDomain");
        return null;
    }

    /**
     * An unset secret throws rather than returning null, so a caller never receives a null secret
     * from this getter.
     */
    public final String getOClientSecret() {
        String oClientSecret = this.oClientSecret;
        if (oClientSecret != null) {
            return oClientSecret;
        }
        Intrinsics.throwUninitializedPropertyAccessException("oClientSecret");
        return null;
    }

    public final String getPublicApiHost() {
        String publicApiHost = this.publicApiHost;
        if (publicApiHost != null) {
            return publicApiHost;
        }
        Intrinsics.throwUninitializedPropertyAccessException("publicApiHost");
        return null;
    }

    public final String getStudioApiHost() {
        String studioApiHost = this.studioApiHost;
        if (studioApiHost != null) {
            return studioApiHost;
        }
        Intrinsics.throwUninitializedPropertyAccessException("studioApiHost");
        return null;
    }

    public final String getVideoImageHost() {
        String videoImageHost = this.videoImageHost;
        if (videoImageHost != null) {
            return videoImageHost;
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoImageHost");
        return null;
    }

    /**
     * Rejects null through Kotlin's parameter check, labelled "<set-?>" as for property setters. A
     * value stored through any setter can therefore be replaced but never cleared back to unset.
     */
    public final void setAccountsApiHost(String accountsApiHost) {
        Intrinsics.checkNotNullParameter(accountsApiHost, "<set-?>");
        this.accountsApiHost = accountsApiHost;
    }

    public final void setConsumerWebHost(String consumerWebHost) {
        Intrinsics.checkNotNullParameter(consumerWebHost, "<set-?>");
        this.consumerWebHost = consumerWebHost;
    }

    public final void setContributorApiHost(String contributorApiHost) {
        Intrinsics.checkNotNullParameter(contributorApiHost, "<set-?>");
        this.contributorApiHost = contributorApiHost;
    }

    public final void setContributorCarbonApiHost(String contributorCarbonApiHost) {
        Intrinsics.checkNotNullParameter(contributorCarbonApiHost, "<set-?>");
        this.contributorCarbonApiHost = contributorCarbonApiHost;
    }

    public final void setContributorWebHost(String contributorWebHost) {
        Intrinsics.checkNotNullParameter(contributorWebHost, "<set-?>");
        this.contributorWebHost = contributorWebHost;
    }

    public final void setImageHost(String imageHost) {
        Intrinsics.checkNotNullParameter(imageHost, "<set-?>");
        this.imageHost = imageHost;
    }

    public final void setMediaUploadHost(String mediaUploadHost) {
        Intrinsics.checkNotNullParameter(mediaUploadHost, "<set-?>");
        this.mediaUploadHost = mediaUploadHost;
    }

    public final void setOAuthClientId(String oAuthClientId) {
        Intrinsics.checkNotNullParameter(oAuthClientId, "<set-?>");
        this.oAuthClientId = oAuthClientId;
    }

    public final void setOAuthDomain(String oAuthDomain) {
        Intrinsics.checkNotNullParameter(oAuthDomain, "<set-?>");
        this.oAuthDomain = oAuthDomain;
    }

    public final void setOClientSecret(String oClientSecret) {
        Intrinsics.checkNotNullParameter(oClientSecret, "<set-?>");
        this.oClientSecret = oClientSecret;
    }

    public final void setPublicApiHost(String publicApiHost) {
        Intrinsics.checkNotNullParameter(publicApiHost, "<set-?>");
        this.publicApiHost = publicApiHost;
    }

    public final void setStudioApiHost(String studioApiHost) {
        Intrinsics.checkNotNullParameter(studioApiHost, "<set-?>");
        this.studioApiHost = studioApiHost;
    }

    public final void setTaxFormHost(String taxFormHost) {
        Intrinsics.checkNotNullParameter(taxFormHost, "<set-?>");
        this.taxFormHost = taxFormHost;
    }

    public final void setVideoImageHost(String videoImageHost) {
        Intrinsics.checkNotNullParameter(videoImageHost, "<set-?>");
        this.videoImageHost = videoImageHost;
    }

    /**
     * A host given as the system property api.NAME (NAME as the field) replaces the one the app
     * passes, so that runs and tests point the app at other back ends.
     */
    public static String setting(String name, String value) {
        // With no such property, the passed value comes back unchanged. For example, with
        // api.imageHost set to h1, setting("imageHost", h2) gives h1; without the property it
        // gives h2. configure never passes null here, so its setters never receive null.
        return System.getProperty("api." + name, value);
    }

    public static void setUrls(String publicApiHost, String studioApiHost, String accountsApiHost,
                               String contributorApiHost, String contributorCarbonApiHost,
                               String consumerWebHost, String contributorWebHost,
                               String mediaUploadHost, String imageHost, String videoImageHost,
                               String taxFormHost, String oAuthDomain, String oAuthClientId,
                               String oClientSecret) {
        // Passes the fourteen values to configure in the same order. A null in any of them throws
        // there before any field is written.
        Companion.configure(publicApiHost, studioApiHost, accountsApiHost, contributorApiHost,
                contributorCarbonApiHost, consumerWebHost, contributorWebHost, mediaUploadHost,
                imageHost, videoImageHost, taxFormHost, oAuthDomain, oAuthClientId, oClientSecret);
    }

    /**
     * Its SingletonHolder superclass receives ApiHostsFactory.INSTANCE as the means of building
     * the ApiConfiguration that getInstance returns.
     */
    public static final class Companion extends SingletonHolder {
        /**
         * Used by the static Companion field with a null marker; it only delegates to the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
            super(ApiHostsFactory.INSTANCE);
        }

        public final void configure(String publicApiHost, String studioApiHost,
                                    String accountsApiHost, String contributorApiHost,
                                    String contributorCarbonApiHost, String consumerWebHost,
                                    String contributorWebHost, String mediaUploadHost,
                                    String imageHost, String videoImageHost,
                                    String taxFormHost, String oAuthDomain,
                                    String oAuthClientId, String oClientSecret) {
            // Every check runs before the first setter. A null argument therefore throws and
            // leaves all stored values as they were, with no half-applied configuration.
            Intrinsics.checkNotNullParameter(publicApiHost, "publicApiHost");
            Intrinsics.checkNotNullParameter(studioApiHost, "studioApiHost");
            Intrinsics.checkNotNullParameter(accountsApiHost, "accountsApiHost");
            Intrinsics.checkNotNullParameter(contributorApiHost, "contributorApiHost");
            Intrinsics.checkNotNullParameter(contributorCarbonApiHost, "contributorCarbonApiHost");
            Intrinsics.checkNotNullParameter(consumerWebHost, "consumerWebHost");
            Intrinsics.checkNotNullParameter(contributorWebHost, "contributorWebHost");
            Intrinsics.checkNotNullParameter(mediaUploadHost, "mediaUploadHost");
            Intrinsics.checkNotNullParameter(imageHost, "imageHost");
            Intrinsics.checkNotNullParameter(videoImageHost, "videoImageHost");
            Intrinsics.checkNotNullParameter(taxFormHost, "taxFormHost");
            Intrinsics.checkNotNullParameter(oAuthDomain, "oAuthDomain");
            Intrinsics.checkNotNullParameter(oAuthClientId, "oAuthClientId");
            Intrinsics.checkNotNullParameter(oClientSecret, "oClientSecret");

            ApiConfiguration apiHosts = (ApiConfiguration) getInstance();

            // Each property key is the field name, for example api.oClientSecret for the secret.
            // The setter order has no effect because each setter writes only its own field.
            // Calling configure again overwrites all fourteen values.
            apiHosts.setPublicApiHost(setting("publicApiHost", publicApiHost));
            apiHosts.setStudioApiHost(setting("studioApiHost", studioApiHost));
            apiHosts.setAccountsApiHost(setting("accountsApiHost", accountsApiHost));
            apiHosts.setContributorApiHost(setting("contributorApiHost", contributorApiHost));
            apiHosts.setConsumerWebHost(setting("consumerWebHost", consumerWebHost));
            apiHosts.setContributorWebHost(setting("contributorWebHost", contributorWebHost));
            apiHosts.setMediaUploadHost(setting("mediaUploadHost", mediaUploadHost));
            apiHosts.setOAuthDomain(setting("oAuthDomain", oAuthDomain));
            apiHosts.setContributorCarbonApiHost(setting("contributorCarbonApiHost", contributorCarbonApiHost));
            apiHosts.setOAuthClientId(setting("oAuthClientId", oAuthClientId));
            apiHosts.setOClientSecret(setting("oClientSecret", oClientSecret));
            apiHosts.setImageHost(setting("imageHost", imageHost));
            apiHosts.setVideoImageHost(setting("videoImageHost", videoImageHost));
            apiHosts.setTaxFormHost(setting("taxFormHost", taxFormHost));
        }
    }
}
