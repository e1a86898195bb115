/*
 * Builds the upload view model from the app component's upload, API and common parts. It takes
 * ShellModule's per-component navigation use case, so this screen and the main shell share one
 * instance.
 */
package app.core

import androidx.lifecycle.ViewModel

/** The to-submit list: its view model over the upload queue, and the fragment's injection. */
object SubmissionModule {
    fun viewModels(c: DaggerAppComponent): Map<Class<out ViewModel>, () -> ViewModel> = mapOf(
        UploadViewModel2::class.java to {
            val remote = c.apiComponent.contributorRemoteDataSource()
            // The upload manager must be a MediaUploadRepository2 here. Any other type makes the
            // cast throw ClassCastException when the view model is built.
            UploadViewModel2(
                c.uploadComponent.uploadManager() as MediaUploadRepository2, c.uploadComponent.uploadListener(),
                MediaUploadRepository(remote), DeleteMultiMediaUseCase(remote), c.commonComponent.contributorAnalyticsManager(),
                c.commonComponent.connectionManager(), ShellModule.mainNavigationUseCase(c),
                TaxFormValidationUseCase(c.apiComponent.contributorApi())
            )
        }
    )

    /**
     * Sets the submission fragment's view model factory and analytics manager. The lambda casts
     * its argument, so it fits only that fragment class.
     */
    fun injectors(c: DaggerAppComponent): Map<Class<*>, (Any) -> Unit> = mapOf(
        SubmissionFragment::class.java to { fragment ->
            fragment as SubmissionFragment
            fragment.viewModelFactory = c.viewModelFactory
            fragment.analyticsManager = c.commonComponent.contributorAnalyticsManager()
        }
    )
}
