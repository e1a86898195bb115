/*
 * Adds optional assets to the API's notification media interface.
 */
package app.core

interface NotificationMedia : com.miririx.api.publicv2.interfaces.NotificationMedia {
    val assets: Assets?
}
