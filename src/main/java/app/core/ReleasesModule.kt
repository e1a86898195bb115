/*
 * Registers the releases area's view model factories and fragment injectors against a
 * DaggerAppComponent. Each viewModels entry is a lambda that builds a new view model when invoked.
 * The navigation use case and the update and create release use cases come from one Shared bundle
 * cached per component. The edit view model also reads the global arguments Bundle, so callers
 * must set it before that entry runs.
 */
package app.core

import androidx.lifecycle.ViewModel
import com.miririx.contributor.fragments.release.ReleaseCreateDialogFragment
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers

/** The releases area's view models and injected fragments. */
object ReleasesModule {
    /** The arguments of the release edit screen being created. */
    @Volatile var arguments: android.os.Bundle? = null

    /**
     * Built on first use for a component, so every view model made for that component reuses these
     * three objects.
     */
    private class Shared(c: DaggerAppComponent) {
        val navigation: MainNavigationUseCase = ShellModule.mainNavigationUseCase(c)
        val updateReleaseUseCase = UpdateReleaseUseCase(c.apiComponent.contributorRemoteDataSource())
        val createReleaseUseCase = MediaReleaseRepository(MediaUploadClient(c.apiComponent.mediaUploadApi()), Dispatchers.IO)
    }

    /**
     * Weak keys let an entry go once its component is no longer strongly reachable.
     */
    private val shared = WeakHashMap<DaggerAppComponent, Shared>()

    /**
     * The lock keeps two threads from building separate Shared objects for the same component.
     */
    private fun shared(c: DaggerAppComponent) = synchronized(shared) { shared.getOrPut(c) { Shared(c) } }

    fun viewModels(c: DaggerAppComponent): Map<Class<out ViewModel>, () -> ViewModel> = mapOf(
        PaperFormViewModel::class.java to {
            val common = c.commonComponent
            PaperFormViewModel(PaperFormRepository(c.application, common.resourceProvider()), c.apiComponent.fileDownloadService(), common.resourceProvider())
        },
        BaseListViewModel::class.java to {
            val api = c.apiComponent
            // The BaseListViewModel key yields a ReleaseListViewModel, so code asking for the base
            // class gets the release list.
            ReleaseListViewModel(
                c.application.resources, ReleaseListRepository(api.contributorRemoteDataSource(), Dispatchers.IO),
                TaxFormValidationUseCase(api.contributorApi()), shared(c).navigation, c.commonComponent.contributorAnalyticsManager(),
                c.commonComponent.connectionManager(), shared(c).updateReleaseUseCase, shared(c).createReleaseUseCase
            )
        },
        ReleaseContainerViewModel::class.java to { ReleaseContainerViewModel() },
        ReleaseImageViewModel::class.java to { ReleaseImageViewModel() },
        BaseEditViewModel::class.java to {
            // Throws a NullPointerException if arguments is still null when this view model is
            // requested.
            ReleaseEditViewModel(arguments!!, c.commonComponent.resourceProvider(), shared(c).updateReleaseUseCase, shared(c).navigation)
        },
        CreateReleaseViewModel::class.java to {
            val common = c.commonComponent
            // The providers are lambdas, so nothing is built until the factory calls them. Each
            // call of the FileManager provider makes a new FileManager.
            FiveArgProviderFactory.create(
                DependencyProvider { common.resourceProvider() }, DependencyProvider { shared(c).navigation }, DependencyProvider { FileManager(c.application) },
                DependencyProvider { shared(c).createReleaseUseCase }, DependencyProvider { common.contributorAnalyticsManager() }
            ).get()
        }
    )

    /**
     * Each injector casts its argument to its key class, so it must receive a fragment of that
     * class. This one hands the fragment the component's viewModelFactory.
     */
    fun injectors(c: DaggerAppComponent): Map<Class<*>, (Any) -> Unit> = mapOf(
        ReleaseCreateDialogFragment::class.java to { fragment -> (fragment as ReleaseCreateDialogFragment).viewModelFactory = c.viewModelFactory }
    )
}
