/*
 * A contract with two callbacks, one for retry and one for resume.
 */
package app.core

interface RefreshController {
    fun onRetry()
    fun onResume()
}
