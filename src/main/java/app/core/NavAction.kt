package app.core

import android.os.Bundle
import androidx.navigation.NavController

interface NavAction {
    fun getActionId(): Int
    fun getArguments(): Bundle
}

class SimpleNavAction(private val actionId: Int) : NavAction {
    override fun getActionId(): Int = actionId
    override fun getArguments(): Bundle = Bundle()
}

fun NavController.navigate(action: NavAction) = navigate(action.getActionId(), action.getArguments())
