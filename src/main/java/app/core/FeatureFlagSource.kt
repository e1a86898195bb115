/*
 * Declares the flag source's contract: a suspending initialize with the application and two keys,
 * two boolean flag reads, and a listener called on changes.
 */
package app.core

import android.app.Application

/** The app's feature flags, read from the flag service once it is initialized. */
interface FeatureFlagSource {
    fun interface Listener {
        fun onChanged()
    }

    suspend fun initialize(application: Application, sdkKey: String, projectKey: String)

    fun isSegmentEnabled(): Boolean

    fun isHightouchEnabled(): Boolean

    fun setListener(listener: Listener)
}
