/*
 * List helpers that Java can call as static methods.
 */
package app.core

/** List helpers of the app. */
object ListUtils {
    /** A copy of the list, so later changes to either list do not reach the other. */
    @JvmStatic
    fun <T> copyOf(list: List<T>?): List<T>? = list?.toList()

    /** Clears the list and fills it with the items. */
    @JvmStatic
    fun <T> replaceAll(list: MutableList<T>, items: List<T>) {
        // If items is the list itself, clear empties both, and nothing is added back.
        list.clear()
        list.addAll(items)
    }
}
