/*
 * Declares suspend Retrofit calls for sign-in, token refresh, user lookup and verification; the
 * three token calls share one endpoint, differ only by request body and return the same response
 * type.
 */
package app.core

import com.miririx.api.accounts.models.LoginAnonymousRequest
import com.miririx.api.accounts.models.LoginWithCodeRequest
import com.miririx.api.accounts.models.LoginWithCodeResponse
import com.miririx.api.accounts.models.RefreshTokenRequest
import com.miririx.api.accounts.models.VerificationCreateRequest
import com.miririx.api.accounts.models.VerificationCreateResponse
import com.miririx.api.publicv2.models.GetUserResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * Accounts / OAuth service on accountsApiHost.
 */
interface ApiService {

    @POST("oauth/access_token")
    suspend fun loginWithCode(@Body request: LoginWithCodeRequest): LoginWithCodeResponse

    @POST("oauth/access_token")
    suspend fun refreshToken(@Body request: RefreshTokenRequest): LoginWithCodeResponse

    @POST("oauth/access_token")
    suspend fun loginAnonymous(@Body request: LoginAnonymousRequest): LoginWithCodeResponse

    /**
     * Takes a full URL, which overrides the base host, and its own Authorization header;
     * AuthorizationInterceptor sends a request that already has that header on unchanged.
     */
    @GET
    suspend fun getUser(@Url url: String, @Header("Authorization") authorization: String): GetUserResponse

    /**
     * Returns the Retrofit Response, so a non-2xx status comes back to the caller as a response
     * rather than as a thrown HttpException.
     */
    @POST("users/{userId}/verifications/{type}/{status}")
    suspend fun createVerification(
        @Path("userId") userId: String,
        @Path("type") type: String,
        @Path("status") status: String,
        @Body request: VerificationCreateRequest
    ): Response<VerificationCreateResponse>

    /**
     * Also wrapped in Response, with the raw body left unparsed.
     */
    @GET("users/verifications/{code}")
    suspend fun verifyUser(@Path("code") code: String): Response<ResponseBody>
}
