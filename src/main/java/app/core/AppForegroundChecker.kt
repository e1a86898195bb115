/*
 * Answers whether the app is in the foreground and whether there is internet; the three foreground
 * functions are the same check under different names.
 */
package app.core

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Process
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

object AppForegroundChecker {
    @JvmStatic
    fun isForeground(context: Context?): Boolean {
        val state = ProcessLifecycleOwner.get().lifecycle.currentState
        // Once the process lifecycle has moved past INITIALIZED it decides alone: STARTED or
        // RESUMED counts as foreground, CREATED does not.
        if (state != Lifecycle.State.INITIALIZED) return state.isAtLeast(Lifecycle.State.STARTED)
        val manager = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val process = manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() } ?: return false
        // Smaller importance numbers mean more prominent processes, so anything at foreground
        // importance or more prominent counts; a missing context, service or process entry gives
        // false.
        return process.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    @JvmStatic
    fun isInForeground(context: Context?): Boolean = isForeground(context)

    @JvmStatic
    fun isAppForeground(context: Context?): Boolean = isForeground(context)

    @JvmStatic
    fun isConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        // With no active network, getNetworkCapabilities returns null and the deprecated
        // NetworkInfo check decides.
        if (capabilities != null) return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}
