/*
 * Builds the HTTP API client. createService calls buildRetrofit, which creates a new Retrofit
 * instance with JSON and extra body converters, the configured base URL and an authorizing OkHttp
 * client. Retrofit then generates the ApiService implementation from it.
 */
package app.core;

import com.google.gson.Gson;
import com.miririx.api.common.retrofit.factories.RangeStringConverterFactory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import kotlin.jvm.internal.Intrinsics;

public class ApiServiceFactory {
  public final ApiConfiguration apiConfig;
  public final AuthorizationOkHttpClientFactory authClientFactory;

  public ApiServiceFactory(ApiConfiguration apiConfiguration,
                           AuthorizationOkHttpClientFactory authorizationOkHttpClientFactory) {
    Intrinsics.checkNotNullParameter(apiConfiguration, "apiConfiguration");
    Intrinsics.checkNotNullParameter(authorizationOkHttpClientFactory, "authorizationOkHttpClientFactory");
    apiConfig = apiConfiguration;
    authClientFactory = authorizationOkHttpClientFactory;
  }

  public final ApiService createService() {
    Retrofit retrofit = buildRetrofit();
    Object service = retrofit.create(ApiService.class);
    Intrinsics.checkNotNullExpressionValue(service, "create(...)");
    return (ApiService) service;
  }

  public Retrofit buildRetrofit() {
    Gson gson = GsonFactory.INSTANCE
      .createGsonBuilder()
      .create();
    // Retrofit consults converter factories in the order they are added, so the Gson converter is
    // tried first. The appended slash is required because Retrofit rejects a base URL without a
    // trailing slash, and it makes relative endpoint paths resolve beneath the base path.
    Retrofit retrofit = new Retrofit.Builder()
      .addConverterFactory(GsonConverterFactory.create(gson))
      .addConverterFactory(new AdditionalConverterFactory())
      .addConverterFactory(new RangeStringConverterFactory())
      .baseUrl(apiConfig.getBaseUrl() + "/")
      .client(authClientFactory.create())
      .build();
    Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
    return retrofit;
  }
}
