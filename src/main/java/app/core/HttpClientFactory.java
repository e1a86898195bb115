/*
 * Builds OkHttp clients with a 30 s connect timeout, 60 s read and write timeouts and the
 * contributor header interceptor.
 */
package app.core;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientFactory {

    /**
     * Subclasses can override this to add settings, and create, being final, always builds from
     * it.
     */
    public OkHttpClient.Builder createClientBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new ContributorHeaderInterceptor());
    }

    public final OkHttpClient create() {
        return createClientBuilder().build();
    }
}
