/*
 * Supplies, keyed by class, factories for the upload area's view models and injectors for its
 * activities, reading dependencies from the app component. Each view model factory builds new use
 * cases and a new file manager on every call, while the listener and connection manager come from
 * the shared components.
 */
package app.core

import androidx.lifecycle.ViewModel
import com.miririx.contributor.activities.image_share.ShareStartActivity

/** The upload area's view models and injected activities, for the app component. */
object UploadScreens {
    fun viewModels(c: DaggerAppComponent): Map<Class<out ViewModel>, () -> ViewModel> = mapOf(
        ShareViewModel::class.java to {
            ViewBundleProvider.create(
                c.application.resources, FileManager(c.application),
                c.apiComponent.baseUserManager(), c.apiComponent.userDetailsUseCase()
            )
        },
        UploadSummaryViewModel::class.java to {
            ComponentProvider.create(
                MediaSummaryUseCase(c.apiComponent.contributorApi2()), TaxFormValidationUseCase(c.apiComponent.contributorApi()),
                c.uploadComponent.uploadListener(), c.commonComponent.connectionManager()
            )
        }
    )

    fun injectors(c: DaggerAppComponent): Map<Class<*>, (Any) -> Unit> = mapOf(
        ShareStartActivity::class.java to { activity ->
            activity as ShareStartActivity
            // The cast above fails for any other activity class, so each entry's function must
            // match its key.
            activity.userManager = c.apiComponent.userManager()
            activity.viewModelFactory = c.viewModelFactory
        }
    )
}
