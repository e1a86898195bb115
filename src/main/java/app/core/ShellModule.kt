package app.core

import androidx.lifecycle.ViewModel
import com.miririx.contributor.activities.main.MainActivity
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers

object ShellModule {
    private val navigation = WeakHashMap<DaggerAppComponent, MainNavigationUseCase>()

    fun mainNavigationUseCase(c: DaggerAppComponent): MainNavigationUseCase =
        synchronized(navigation) { navigation.getOrPut(c) { UploadActionChannel(Dispatchers.IO) } }

    fun viewModels(c: DaggerAppComponent): Map<Class<out ViewModel>, () -> ViewModel> = mapOf()

    fun injectors(c: DaggerAppComponent): Map<Class<*>, (Any) -> Unit> = mapOf(
        MainActivity::class.java to { activity ->
            (activity as MainActivity).analyticsManager = c.commonComponent.contributorAnalyticsManager()
            activity.mainNavigationUseCase = mainNavigationUseCase(c)
        }
    )
}
