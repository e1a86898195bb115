/*
 * A single hook through which a component handles the back action.
 */
package app.core

interface Navigator {
    fun handleBack()
}
