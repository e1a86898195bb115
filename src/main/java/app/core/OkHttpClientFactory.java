/*
 * Builds OkHttp clients from the base factory's builder and appends the connectivity interceptor
 * as an application interceptor. Every call through these clients therefore passes through it. A
 * null interceptor is rejected in the constructor.
 */
package app.core;

import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Intrinsics;

public class OkHttpClientFactory extends HttpClientFactory {
    public final ConnectivityInterceptor connectivityInterceptor;

    public OkHttpClientFactory(ConnectivityInterceptor connectivityInterceptor) {
        Intrinsics.checkNotNullParameter(connectivityInterceptor, "connectivityInterceptor");
        this.connectivityInterceptor = connectivityInterceptor;
    }

    @Override
    public OkHttpClient.Builder createClientBuilder() {
        return super.createClientBuilder().addInterceptor(this.connectivityInterceptor);
    }
}
