package host;

public final class Backend {
    private static final String[][] HOSTS = {
        {"publicApiHost", "public"}, {"studioApiHost", "studio"}, {"accountsApiHost", "accounts"},
        {"contributorApiHost", "contributor"}, {"contributorCarbonApiHost", "graphql"}, {"mediaUploadHost", "upload"},
        {"imageHost", "cdn"}, {"videoImageHost", "cdn"}, {"oAuthDomain", "accounts"}, {"socketHost", ""},
        {"s3Endpoint", "s3"}, {"cdnHost", "cdn"},
    };

    public static void point(String baseUrl) {
        for (String[] h : HOSTS) System.setProperty("api." + h[0], baseUrl + h[1]);
        System.setProperty("sift.serverUrlFormat", baseUrl + "sift/%s");
    }
}
