/*
 * Tracks network availability by registering a ConnectivityManager callback at construction. Each
 * callback writes the result both to a StateFlow and to a volatile flag. isConnected reads the
 * flag, connectedFlow exposes the read-only flow, and both start false until the first callback
 * arrives. If registering for the default network throws, a request for cellular or Wi-Fi
 * transports is registered instead.
 */
package app.core

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NetworkMonitor(private val connectivityManager: ConnectivityManager) :
    ConnectionManager, CoroutineScope {

    private val connectedState = MutableStateFlow(false)
    @Volatile
    private var connected: Boolean = false

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + SupervisorJob()

    override fun isConnected(): Boolean = connected

    override val connectedFlow: StateFlow<Boolean>
        get() = connectedState.asStateFlow()

    /**
     * The init block runs after the property initializers, so the flow and the flag exist before
     * any callback can fire.
     */
    init {
        registerCallback()
    }

    private fun createNetworkCallback() =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Each callback sets the flow and then updates the plain flag, directly on the
                // callback thread.
                connectedState.value = true
                connected = true
            }

            override fun onLost(network: Network) {
                connectedState.value = false
                connected = false
            }

            override fun onUnavailable() {
                connectedState.value = false
                connected = false
            }
        }

    private fun registerCallback() {
        try {
            connectivityManager.registerDefaultNetworkCallback(createNetworkCallback())
        } catch (th: Throwable) {
            // With several transport types, a network matches if it has any one of them.
            val request =
                NetworkRequest
                    .Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build()
            connectivityManager.registerNetworkCallback(request, createNetworkCallback())
        }
    }
}
