/*
 * Builds the metadata area's objects by hand from a DaggerAppComponent. Every function makes a new
 * repository or use case on each call, except the upload metadata loader, which is kept per
 * component. That means MetadataViewModel and the submit use case it receives share one loader.
 * The fragment injectors install a ViewModelFactory whose lambdas run only when the view model is
 * first requested. The fragment's arguments are read at that moment, not when the injector runs.
 */
package app.core

import androidx.lifecycle.ViewModel
import com.miririx.contributor.fragments.keyword.KeywordEntryFragment
import com.miririx.contributor.fragments.keyword.KeywordEntryViewModel
import com.miririx.contributor.fragments.keyword.KeywordViewModel
import com.miririx.contributor.fragments.metadata.MetadataFragment
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers

/** The metadata area: the metadata screen's view model (built over the fragment's arguments) and its use cases. */
object MetadataModule {
    /**
     * Keys are held weakly, so a component's loader can be collected once nothing else holds that
     * component. WeakHashMap is not thread-safe, which is why every access goes through the lock
     * below.
     */
    private val loaders = WeakHashMap<DaggerAppComponent, UploadMetadataLoader>()

    /**
     * getOrPut runs inside the lock, so two threads asking at once for the same component get the
     * same loader rather than two.
     */
    fun uploadMetadataLoader(c: DaggerAppComponent): UploadMetadataLoader =
        synchronized(loaders) { loaders.getOrPut(c) { UploadMetadataLoader(c.apiComponent.contributorApi()) } }

    /**
     * Each call builds a separate repository on the IO dispatcher, so callers never share its
     * state.
     */
    fun mediaMetadataRepository(c: DaggerAppComponent) =
        MediaMetadataRepository(c.apiComponent.contributorRemoteDataSource(), Dispatchers.IO)

    /**
     * Passes the cached loader, so this use case and the MetadataViewModel built below see the
     * same loader for a given component.
     */
    fun submitUpdatedUploadUseCase(c: DaggerAppComponent): SubmitUpdatedUploadUseCase =
        RemoteRepositoryFactory.provide(mediaMetadataRepository(c), ShellModule.reviews(c), uploadMetadataLoader(c), c.apiComponent.publicV2RemoteDataSource(), Dispatchers.IO)

    fun verifySubmitDataUseCase(c: DaggerAppComponent): VerifySubmitDataUseCase =
        VerifySubmitDataUseCaseImpl(c.apiComponent.contributorRemoteDataSource())

    fun mediaCategoryListUseCase(c: DaggerAppComponent) =
        MediaCategoryListUseCase(ImageCategoryRepository(c.apiComponent.contributorApi()), VideoCategoryRepository(c.apiComponent.contributorApi()))

    fun viewModels(c: DaggerAppComponent): Map<Class<out ViewModel>, () -> ViewModel> = mapOf(
        CategorySelectionViewModel::class.java to { CategorySelectionViewModel(mediaCategoryListUseCase(c)) }
    )

    fun injectors(c: DaggerAppComponent): Map<Class<*>, (Any) -> Unit> = mapOf(
        KeywordEntryFragment::class.java to { fragment ->
            val f = fragment as KeywordEntryFragment
            // requireArguments inside this lambda runs when the factory creates the view model,
            // and it throws if the fragment has no arguments by then.
            f.viewModelFactory = ViewModelFactory(mapOf(KeywordViewModel::class.java to {
                KeywordEntryViewModel(
                    c.commonComponent.resourceProvider(),
                    ImageSuggestionListUseCase(c.apiComponent.contributorApi(), c.commonComponent.localeProvider()),
                    MetadataSuggestionRepository(c.apiComponent.publicV2RemoteDataSource(), Dispatchers.IO),
                    verifySubmitDataUseCase(c), f.requireArguments()
                )
            }))
        },
        MetadataFragment::class.java to { fragment ->
            val f = fragment as MetadataFragment
            val common = c.commonComponent
            f.viewModelFactory = ViewModelFactory(
                mapOf(
                    BaseMetadataViewModel::class.java to {
                        // Built only under the BaseMetadataViewModel key, so the fragment must ask
                        // for that class to get this instance.
                        MetadataViewModel(
                            f.requireArguments(), uploadMetadataLoader(c), SaveUploadMetadataUseCase(mediaMetadataRepository(c)),
                            common.resourceProvider(), common.localeProvider(), mediaCategoryListUseCase(c),
                            common.contributorAnalyticsManager(), submitUpdatedUploadUseCase(c),
                            ReleaseListRepository(c.apiComponent.contributorRemoteDataSource(), Dispatchers.IO),
                            ShellModule.mainNavigationUseCase(c), common.connectionManager(), verifySubmitDataUseCase(c)
                        )
                    }
                )
            )
        }
    )
}
