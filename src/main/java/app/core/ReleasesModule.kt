package app.core

import androidx.lifecycle.ViewModel

/** The releases area's view models and injected fragments. */
object ReleasesModule {
    fun viewModels(c: DaggerAppComponent): Map<Class<out ViewModel>, () -> ViewModel> = mapOf(
        PaperFormViewModel::class.java to {
            val common = c.commonComponent
            PaperFormViewModel(PaperFormRepository(c.application, common.resourceProvider()), c.apiComponent.fileDownloadService(), common.resourceProvider())
        }
    )

    fun injectors(c: DaggerAppComponent): Map<Class<*>, (Any) -> Unit> = emptyMap()
}
