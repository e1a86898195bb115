/*
 * Gives a screen's name for native tracking and an optional web page name.
 */
package app.core

interface AnalyticsScreen {
    val nativeScreenName: String
    val webPageName: String?
}
