package app.core

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.miririx.contributor.fragments.media_details.multiple.MultipleMediaDetailsFragment
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers

/** The review area's view models and injected fragments: rejected media, media details pager. */
object ReviewModule {
    private val navigation = WeakHashMap<DaggerAppComponent, MainNavigationUseCase>()

    private fun navigation(c: DaggerAppComponent) =
        synchronized(navigation) { navigation.getOrPut(c) { UploadActionChannel(Dispatchers.IO) } }

    fun viewModels(c: DaggerAppComponent): Map<Class<out ViewModel>, () -> ViewModel> = mapOf(
        MultipleMediaDetailsViewModel::class.java to { MultipleMediaDetailsViewModel() }
    )

    fun injectors(c: DaggerAppComponent): Map<Class<*>, (Any) -> Unit> = mapOf(
        RejectedMediaFragment::class.java to { fragment ->
            (fragment as RejectedMediaFragment).viewModelFactory = ViewModelFactory(mapOf(BaseMediaViewModel::class.java to {
                RejectionReasonsViewModel(
                    fragment.arguments ?: Bundle(),
                    RejectionReasonRepository(c.apiComponent.contributorRemoteDataSource(), c.commonComponent.localeProvider(), Dispatchers.IO),
                    c.commonComponent.mediaDetailsCache(), navigation(c), c.commonComponent.connectionManager()
                )
            }))
        },
        MultipleMediaDetailsFragment::class.java to { fragment ->
            (fragment as MultipleMediaDetailsFragment).mediaDetailsCache = c.commonComponent.mediaDetailsCache()
        }
    )
}
