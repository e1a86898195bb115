package app.core

import androidx.lifecycle.ViewModel

/** The More area's view models and injected fragments. */
object MoreModule {
    fun viewModels(c: DaggerAppComponent): Map<Class<out ViewModel>, () -> ViewModel> = mapOf(
        PaymentInformationViewModel::class.java to { PaymentInformationViewModel() },
        OpenSourceLibrariesViewModel::class.java to { OpenSourceLibrariesViewModel() }
    )

    fun injectors(c: DaggerAppComponent): Map<Class<*>, (Any) -> Unit> = mapOf()
}
