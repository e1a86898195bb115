/*
 * Lists HTTP header names; getName returns the exact header text, such as Authorization.
 */
package app.core

enum class HeaderName(private val value: String) {
    AUTHORIZATION("Authorization"),
    X_END_APP_NAME("X-End-App-Name");

    fun getName(): String = value
}
