/*
 * Lets portfolio grid fragments name their screen through one factory method, and parses the
 * videos screen's argument from its bundle.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

/** A portfolio grid whose screen info the subclass builds. */
abstract class BasePaginatedFragment : CatalogBaseFragment() {
    abstract fun createScreenInfo(): NavigationTarget

    /**
     * A getter, so createScreenInfo runs and builds a new target on every read.
     */
    override val screenInfo: NavigationTarget get() = createScreenInfo()
}

typealias CatalogVideosViewModel = BasePaginatedPresenter

/** The portfolio videos screen's argument: how many videos there are ("videoCount"). */
class CatalogVideosFragmentArgs(val params: Int) : NavArgs {
    /**
     * Bundle.getInt gives 0 when videoCount is missing, so a bundle without it yields params 0.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CatalogVideosFragmentArgs = CatalogVideosFragmentArgs(bundle.getInt("videoCount"))
    }
}
