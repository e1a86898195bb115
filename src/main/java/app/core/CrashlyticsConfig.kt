/*
 * A process-wide switch, off by default, that Java reaches through static accessors.
 */
package app.core

object CrashlyticsConfig {
    @JvmStatic
    var isEnabled: Boolean = false
}
