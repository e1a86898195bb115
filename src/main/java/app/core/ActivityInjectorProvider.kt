/*
 * ActivityHooks reads this when each activity is created; the injector accepts any object type.
 */
package app.core

import dagger.android.AndroidInjector

/** An application that injects its activities and fragments. */
interface ActivityInjectorProvider {
    fun androidActivityInjector(): AndroidInjector<Any>
}
