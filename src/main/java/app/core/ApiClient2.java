/*
 * Builds a Retrofit client for the accounts host and turns it into an ApiService proxy. The
 * constructor rejects a null configuration or client factory. createService calls createRetrofit,
 * which reads the host from apiConfiguration and takes a fresh client from okHttpClientFactory, so
 * each createService call produces a new Retrofit and a new client.
 */
package app.core;

import com.google.gson.Gson;
import com.miririx.api.common.retrofit.factories.RangeStringConverterFactory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creates the API service on a Retrofit instance built from the API configuration and the HTTP client factory.
 */
public final class ApiClient2 {

    public final ApiConfiguration apiConfiguration;
    public final OkHttpClientFactory okHttpClientFactory;

    public ApiClient2(ApiConfiguration apiConfiguration, OkHttpClientFactory okHttpClientFactory) {

        Intrinsics.checkNotNullParameter(apiConfiguration, "apiConfiguration");
        Intrinsics.checkNotNullParameter(okHttpClientFactory, "okHttpClientFactory");

        this.apiConfiguration = apiConfiguration;
        this.okHttpClientFactory = okHttpClientFactory;
    }

    public final ApiService createService() {
        final Object create = createRetrofit().create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");

        return (ApiService) create;
    }

    public final Retrofit createRetrofit() {
        final Gson gson = GsonFactory.INSTANCE.createGsonBuilder().create();
        final GsonConverterFactory from = GsonConverterFactory.create(gson);
        final CustomConverterFactory customConverterFactory = new CustomConverterFactory();
        final RangeStringConverterFactory rangeStringConverterFactory = new RangeStringConverterFactory();

        // Retrofit rejects a base URL whose path does not end in a slash, so one is appended; a
        // host that already ends in a slash ends up with two.
        String baseUrl = apiConfiguration.getAccountsApiHost() + "/";

        // Retrofit asks converter factories in the order they were added, and Gson's factory
        // accepts every body type. The custom and range-string factories are therefore only
        // reached for conversions Gson does not supply, such as turning parameters into strings.
        final Retrofit retrofit = new Retrofit.Builder().addConverterFactory(from)
                .addConverterFactory(customConverterFactory)
                .addConverterFactory(rangeStringConverterFactory)
                .baseUrl(baseUrl).client(okHttpClientFactory.create()).build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");

        return retrofit;
    }
}
