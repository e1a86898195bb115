/*
 * Registers the review area's view model factories and fragment injectors against a
 * DaggerAppComponent. Every factory lambda constructs its use cases anew each time it is invoked.
 * RejectedMediaFragment gets its own single-entry ViewModelFactory, while
 * MultipleMediaDetailsFragment only receives the media details cache.
 */
package app.core

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.miririx.contributor.fragments.media_details.multiple.MultipleMediaDetailsFragment
import kotlinx.coroutines.Dispatchers

/** The review area's view models and injected fragments: rejected media, media details pager. */
object ReviewModule {
    fun viewModels(c: DaggerAppComponent): Map<Class<out ViewModel>, () -> ViewModel> = mapOf(
        MultipleMediaDetailsViewModel::class.java to { MultipleMediaDetailsViewModel() },
        ContributorViewModel::class.java to { ContributorViewModel(c.uploadComponent.uploadListener()) },
        PendingReviewPresenter::class.java to {
            // One MediaReviewListUseCase is passed both to the view model and to its
            // MediaReviewFetcher.
            val reviews = MediaReviewListUseCase(c.apiComponent.contributorRemoteDataSource())
            // The PendingReviewPresenter key yields a PendingReviewViewModel. uploadManager is
            // cast, so a manager of another type throws ClassCastException.
            PendingReviewViewModel(
                c.application.resources, c.uploadComponent.uploadManager() as MediaUploadRepository2, reviews,
                DeleteMultiMediaUseCase(c.apiComponent.contributorRemoteDataSource()), MediaReviewFetcher(reviews), c.commonComponent.connectionManager()
            )
        },
        ReviewedSubmissionsPresenter::class.java to {
            // The page size comes from the uploads_uploads_per_page integer resource, read each
            // time the presenter is built.
            ReviewedSubmissionsPresenter(
                MediaReviewListUseCase(c.apiComponent.contributorRemoteDataSource()), c.commonComponent.mediaDetailsCache(),
                c.commonComponent.connectionManager(), c.application.resources.getInteger(R.integer.uploads_uploads_per_page),
                c.uploadComponent.uploadListener()
            )
        }
    )

    /**
     * Each injector casts its argument to its key class, so it must receive a fragment of that
     * class.
     */
    fun injectors(c: DaggerAppComponent): Map<Class<*>, (Any) -> Unit> = mapOf(
        RejectedMediaFragment::class.java to { fragment ->
            (fragment as RejectedMediaFragment).viewModelFactory = ViewModelFactory(mapOf(BaseMediaViewModel::class.java to {
                // fragment.arguments is read here, when the factory builds the view model, not at
                // injection. A fragment without arguments gets an empty Bundle.
                RejectionReasonsViewModel(
                    fragment.arguments ?: Bundle(),
                    RejectionReasonRepository(c.apiComponent.contributorRemoteDataSource(), c.commonComponent.localeProvider(), Dispatchers.IO),
                    c.commonComponent.mediaDetailsCache(), ShellModule.mainNavigationUseCase(c), c.commonComponent.connectionManager()
                )
            }))
        },
        MultipleMediaDetailsFragment::class.java to { fragment ->
            (fragment as MultipleMediaDetailsFragment).mediaDetailsCache = c.commonComponent.mediaDetailsCache()
        }
    )
}
