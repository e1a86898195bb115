package app.core

import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * Adds "Authorization: Bearer <token>" with the token accessToken() reads (the signed-in user's).
 * Methods of an interface that marks calls @Authenticated get it only when they carry the mark.
 */
class AuthorizationInterceptor(private val accessToken: () -> String?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val method = request.tag(Invocation::class.java)?.method()
        val marked = method != null && method.declaringClass.methods.any { it.isAnnotationPresent(Authenticated::class.java) }
        if (request.header(HeaderName.AUTHORIZATION.getName()) != null || (marked && !method!!.isAnnotationPresent(Authenticated::class.java))) {
            return chain.proceed(request)
        }
        val token = accessToken() ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(HeaderName.AUTHORIZATION.getName(), "Bearer $token").build())
    }
}
