/*
 * An enum with a single trigger value, VIEWED_SCREEN_ON_VIEW_CREATED.
 */
package app.core

enum class ScreenEventTrigger {
    VIEWED_SCREEN_ON_VIEW_CREATED
}
