/*
 * Uses reflection to reach the platform's internal list of root views held by WindowManagerGlobal,
 * and lets a caller replace that list. Each reflective lookup is cached lazily, and failures are
 * logged instead of thrown.
 */
package app.core

import android.util.Log
import android.view.View
import java.lang.reflect.Field

object WindowManagerSpy {
    /**
     * NONE mode uses no lock, so concurrent first reads may run the lookup more than once.
     */
    private val windowManagerGlobalClass: Class<*>? by lazy(LazyThreadSafetyMode.NONE) {
        try {
            Class.forName("android.view.WindowManagerGlobal")
        } catch (throwable: Throwable) {
            Log.w("WindowManagerSpy", throwable)
            null
        }
    }

    private val windowManagerGlobalInstance: Any? by lazy(LazyThreadSafetyMode.NONE) {
        windowManagerGlobalClass?.getMethod("getInstance")
            ?.invoke(null)
    }

    private val viewsField: Field? by lazy(LazyThreadSafetyMode.NONE) {
        windowManagerGlobalClass?.getDeclaredField("mViews")?.apply { isAccessible = true }
    }

    fun swapViews(swap: (ArrayList<View>) -> ArrayList<View>) {
        try {
            windowManagerGlobalInstance?.also { wmg ->
                viewsField?.also { field ->
                    @Suppress("UNCHECKED_CAST")
                    val oldViews = field.get(wmg) as ArrayList<View>
                    // Whatever list swap returns becomes the stored views list.
                    field.set(wmg, swap(oldViews))
                }
            }
        } catch (throwable: Throwable) {
            Log.w("WindowManagerSpy", throwable)
        }
    }
}
