/*
 * The checks run in order: an existing Authorization header first, then the marker rule, then
 * whether a token exists; at most one retry is made per call.
 */
package app.core

import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * Adds "Authorization: Bearer <token>" with the token accessToken() reads (the signed-in user's).
 * Methods of an interface that marks calls @Authenticated get it only when they carry the mark.
 * A call refused with 401 is sent once more with the token refresh(refused token) returns; when
 * it returns none (the refresh was refused and the session ended), the 401 stands.
 */
class AuthorizationInterceptor(
    private val accessToken: () -> String?,
    private val refresh: (String) -> String?
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Retrofit tags its requests with the Invocation; a request built elsewhere has none, so
        // it counts as unmarked and gets the token.
        val method = request.tag(Invocation::class.java)?.method()
        // An interface counts as marked if any of its methods carries @Authenticated, and this is
        // checked on each request.
        val marked = method != null && method.declaringClass.methods.any { it.isAnnotationPresent(Authenticated::class.java) }
        if (request.header(HeaderName.AUTHORIZATION.getName()) != null || (marked && !method!!.isAnnotationPresent(Authenticated::class.java))) {
            return chain.proceed(request)
        }
        val token = accessToken() ?: return chain.proceed(request)
        val response = chain.proceed(request.newBuilder().header(HeaderName.AUTHORIZATION.getName(), "Bearer $token").build())
        if (response.code != 401) {
            return response
        }
        val refreshed = refresh(token) ?: return response
        // The refused response is closed to release its body and connection before the retry.
        response.close()
        // A second 401 is returned as it is, with no further refresh.
        return chain.proceed(request.newBuilder().header(HeaderName.AUTHORIZATION.getName(), "Bearer $refreshed").build())
    }
}
