/*
 * Reading context before it is assigned throws UninitializedPropertyAccessException;
 * isContributorApp stays false until it is set.
 */
package app.core

import android.content.Context

/** The application context for code that has no context of its own, set as the UI starts. */
object ApplicationContextHolder {
    @JvmStatic
    lateinit var context: Context

    @JvmStatic
    var isContributorApp: Boolean = false
}
