/*
 * Injects a fragment at attach time through the application's activity injector. Dagger's
 * maybeInject returns false instead of throwing when no factory is bound for the class it is
 * given.
 */
package app.core

import androidx.fragment.app.Fragment
import dagger.android.DispatchingAndroidInjector

/** The fields every fragment base declares; the app's injector fills them for any fragment. */
class FragmentFields(val fragment: Fragment)

/** What the app does with every base fragment it attaches: common fields first, then its own. */
object FragmentHooks {
    fun onAttach(fragment: Fragment) {
        // If the application is not an ActivityInjectorProvider, or its injector is not a
        // DispatchingAndroidInjector, the method returns without injecting anything.
        val provider = fragment.requireActivity().application as? ActivityInjectorProvider ?: return
        val injector = provider.androidActivityInjector() as? DispatchingAndroidInjector<Any> ?: return
        injector.maybeInject(FragmentFields(fragment))
        injector.maybeInject(fragment)
    }
}
