/*
 * @JvmOverloads lets Java callers leave out the trailing nullable fields, and screen simply
 * returns screenType.
 */
package app.core

data class NavigationTarget @JvmOverloads constructor(
    val screenType: AnalyticsScreen,
    val mediaType: String? = null,
    val screenEventTrigger: ScreenEventTrigger? = null
) {
    val screen: AnalyticsScreen
        get() = screenType
}
