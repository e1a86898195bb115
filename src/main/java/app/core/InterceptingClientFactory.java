/*
 * Extends the base HTTP client setup by adding a connectivity interceptor and an authorization
 * interceptor to every builder it creates.
 */
package app.core;

import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Intrinsics;

public class InterceptingClientFactory extends HttpClientFactory {
   public final AuthorizationInterceptor authorizationInterceptor;
   public final ConnectivityInterceptor connectivityInterceptor;

   public InterceptingClientFactory(AuthorizationInterceptor authorizationApiInterceptor, ConnectivityInterceptor connectivityInterceptor) {
      super();
      Intrinsics.checkNotNullParameter(authorizationApiInterceptor, "authorizationApiInterceptor");
      Intrinsics.checkNotNullParameter(connectivityInterceptor, "connectivityInterceptor");
      this.authorizationInterceptor = authorizationApiInterceptor;
      this.connectivityInterceptor = connectivityInterceptor;
   }

   @Override
   public OkHttpClient.Builder createClientBuilder() {
      OkHttpClient.Builder builder = super.createClientBuilder();
      // OkHttp runs application interceptors in the order they were added, so the connectivity
      // interceptor sees each request before the authorization one.
      builder.addInterceptor(this.connectivityInterceptor);
      builder.addInterceptor(this.authorizationInterceptor);
      return builder;
   }
}
