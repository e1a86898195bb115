/*
 * Injects each newly created activity from the application's Dagger injector. Nothing happens when
 * the application is not an ActivityInjectorProvider or its injector is not a
 * DispatchingAndroidInjector.
 */
package app.core

import android.app.Activity
import dagger.android.DispatchingAndroidInjector

/** What the app does with every activity it creates: the activity gets its dependencies. */
object ActivityHooks {
    fun onActivityCreated(activity: Activity) {
        val provider = activity.application as? ActivityInjectorProvider ?: return
        (provider.androidActivityInjector() as? DispatchingAndroidInjector<Any>)?.maybeInject(activity)
    }
}
