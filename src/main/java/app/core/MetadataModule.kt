package app.core

import com.miririx.contributor.fragments.metadata.MetadataFragment
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow

/** The metadata area: the metadata screen's view model (built over the fragment's arguments) and its use cases. */
object MetadataModule {
    private val loaders = WeakHashMap<DaggerAppComponent, UploadMetadataLoader>()
    private val navigation = WeakHashMap<DaggerAppComponent, MainNavigationUseCase>()

    fun uploadMetadataLoader(c: DaggerAppComponent): UploadMetadataLoader =
        synchronized(loaders) { loaders.getOrPut(c) { UploadMetadataLoader(c.apiComponent.contributorApi()) } }

    /** Until the shell's navigation (ShellModule) is in the build. */
    fun mainNavigationUseCase(c: DaggerAppComponent): MainNavigationUseCase =
        synchronized(navigation) { navigation.getOrPut(c) { UploadActionChannel(Dispatchers.IO) } }

    /** Until the home area's review repository is in the build: resubmitting refreshes nothing. */
    private val reviewsPending = object : ContributorReviewSource {
        override suspend fun refreshReviews() {}
        override fun getReviewState() = emptyFlow<MediaEarningsState>()
    }

    fun mediaMetadataRepository(c: DaggerAppComponent) =
        MediaMetadataRepository(c.apiComponent.contributorRemoteDataSource(), Dispatchers.IO)

    fun submitUpdatedUploadUseCase(c: DaggerAppComponent): SubmitUpdatedUploadUseCase =
        MediaUploadManager2(mediaMetadataRepository(c), reviewsPending, uploadMetadataLoader(c), c.apiComponent.publicV2RemoteDataSource(), Dispatchers.IO)

    fun verifySubmitDataUseCase(c: DaggerAppComponent): VerifySubmitDataUseCase =
        VerifySubmitDataUseCaseImpl(c.apiComponent.contributorRemoteDataSource())

    fun mediaCategoryListUseCase(c: DaggerAppComponent) =
        MediaCategoryListUseCase(ImageCategoryRepository(c.apiComponent.contributorApi()), VideoCategoryRepository(c.apiComponent.contributorApi()))

    fun injectors(c: DaggerAppComponent): Map<Class<*>, (Any) -> Unit> = mapOf(
        MetadataFragment::class.java to { fragment ->
            val f = fragment as MetadataFragment
            val common = c.commonComponent
            f.viewModelFactory = ViewModelFactory(
                mapOf(
                    BaseMetadataViewModel::class.java to {
                        MetadataViewModel(
                            f.requireArguments(), uploadMetadataLoader(c), SaveUploadMetadataUseCase(mediaMetadataRepository(c)),
                            common.resourceProvider(), common.localeProvider(), mediaCategoryListUseCase(c),
                            common.contributorAnalyticsManager(), submitUpdatedUploadUseCase(c),
                            ReleaseListRepository(c.apiComponent.contributorRemoteDataSource(), Dispatchers.IO),
                            mainNavigationUseCase(c), common.connectionManager(), verifySubmitDataUseCase(c)
                        )
                    }
                )
            )
        }
    )
}
