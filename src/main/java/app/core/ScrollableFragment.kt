/*
 * A fragment that can be told to scroll its content back to the top.
 */
package app.core

interface ScrollableFragment {
    fun scrollToTop()
}
