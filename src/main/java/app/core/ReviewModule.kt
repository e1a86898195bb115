package app.core

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.miririx.contributor.fragments.media_details.multiple.MultipleMediaDetailsFragment
import java.lang.reflect.Proxy
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers

/** The review area's view models and injected fragments: rejected media, media details pager. */
object ReviewModule {
    private val navigation = WeakHashMap<DaggerAppComponent, MainNavigationUseCase>()

    /** Until the upload queue is in the build: the pending list adds no local uploads. */
    private val noUploads = Proxy.newProxyInstance(
        MediaUploadRepository2::class.java.classLoader, arrayOf(MediaUploadRepository2::class.java)
    ) { _, _, _ -> null } as MediaUploadRepository2

    private fun navigation(c: DaggerAppComponent) =
        synchronized(navigation) { navigation.getOrPut(c) { UploadActionChannel(Dispatchers.IO) } }

    fun viewModels(c: DaggerAppComponent): Map<Class<out ViewModel>, () -> ViewModel> = mapOf(
        MultipleMediaDetailsViewModel::class.java to { MultipleMediaDetailsViewModel() },
        PendingReviewPresenter::class.java to {
            val reviews = MediaReviewListUseCase(c.apiComponent.contributorRemoteDataSource())
            PendingReviewViewModel(
                c.application.resources, c.uploadComponent.uploadManager() as? MediaUploadRepository2 ?: noUploads, reviews,
                DeleteMultiMediaUseCase(c.apiComponent.contributorRemoteDataSource()), MediaReviewFetcher(reviews), c.commonComponent.connectionManager()
            )
        },
        ReviewedSubmissionsPresenter::class.java to {
            ReviewedSubmissionsPresenter(
                MediaReviewListUseCase(c.apiComponent.contributorRemoteDataSource()), c.commonComponent.mediaDetailsCache(),
                c.commonComponent.connectionManager(), c.application.resources.getInteger(R.integer.uploads_uploads_per_page)
            )
        }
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
