/*
 * Analytics screen names; webPageName is null unless an entry gives one.
 */
package app.core

enum class ScreenName(override val nativeScreenName: String, override val webPageName: String? = null) : AnalyticsScreen {
    ACKNOWLEDGEMENTS("Acknowledgements")
}
