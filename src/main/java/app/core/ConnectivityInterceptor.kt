/*
 * Stops OkHttp requests before they are sent when the device reports no connected network.
 */
package app.core

import android.content.Context
import com.miririx.common.exceptions.NoInternetConnectionException
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isConnected()) throw NoInternetConnectionException()
        return chain.proceed(chain.request())
    }

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        // Without a connectivity service the request is let through, while a missing active
        // network counts as offline.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return true
        return manager.activeNetworkInfo?.isConnected ?: false
    }
}
