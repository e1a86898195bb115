/*
 * Describes a navigation step as an action id plus an argument Bundle. Both the NavController
 * extension and NavActionController send it through NavController's id-based navigate.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavController

interface NavAction {
    fun getActionId(): Int
    fun getArguments(): Bundle
}

class SimpleNavAction(private val actionId: Int) : NavAction {
    override fun getActionId(): Int = actionId
    /**
     * Returns a new empty Bundle on every call, so a caller can change it without affecting later
     * calls.
     */
    override fun getArguments(): Bundle = Bundle()
}

/**
 * Because this is an extension, a NavController member with the same signature would take
 * precedence over it.
 */
fun NavController.navigate(action: NavAction) = navigate(action.getActionId(), action.getArguments())

/**
 * The main screen's controller: NavController's own navigate(route) would take a NavAction for a
 * type-safe route, so actions go through their id and arguments here.
 */
class NavActionController(val controller: NavController) {
    fun navigate(action: NavAction) = controller.navigate(action.getActionId(), action.getArguments())
    fun navigate(resId: Int) = controller.navigate(resId)
    fun popBackStack() = controller.popBackStack()
    fun addOnDestinationChangedListener(listener: NavController.OnDestinationChangedListener) =
        controller.addOnDestinationChangedListener(listener)
}
