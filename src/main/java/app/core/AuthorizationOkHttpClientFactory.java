/*
 * Passes the authorization and connectivity interceptors to InterceptingClientFactory in that
 * order and adds nothing else.
 */
package app.core;

public class AuthorizationOkHttpClientFactory extends InterceptingClientFactory {

    public AuthorizationOkHttpClientFactory(AuthorizationInterceptor authorizationInterceptor, ConnectivityInterceptor connectivityInterceptor) {
        super(authorizationInterceptor, connectivityInterceptor);
    }
}
