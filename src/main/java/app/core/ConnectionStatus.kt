/*
 * Models a connection check: idle, checking, connected, or disconnected with its cause.
 */
package app.core

sealed class ConnectionStatus {
    object Idle : ConnectionStatus()
    object Checking : ConnectionStatus()
    object Connected : ConnectionStatus()
    data class Disconnected(val cause: Throwable) : ConnectionStatus()
}
