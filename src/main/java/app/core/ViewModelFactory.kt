/*
 * Maps a requested view model class to a registered creator and calls that creator on each create.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Creates the app's view models from the creators the injector registers for each class. */
class ViewModelFactory(private val creators: Map<Class<out ViewModel>, () -> ViewModel>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key wins. Otherwise the first entry whose key is a subclass of modelClass is
        // used, so when several match, the map's iteration order decides. An unknown class throws
        // IllegalArgumentException.
        val creator = creators[modelClass] ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("No view model of class $modelClass")
        return creator() as T
    }
}
