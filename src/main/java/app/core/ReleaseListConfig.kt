/*
 * A contract that reports whether selection is enabled and receives a dismiss callback.
 */
package app.core

interface ReleaseListConfig {
    fun isSelectionEnabled(): Boolean

    fun onDismiss()
}
