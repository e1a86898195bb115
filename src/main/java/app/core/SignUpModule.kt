package app.core

import androidx.lifecycle.ViewModel
import com.miririx.contributor.activities.browsable.BrowsableStartActivity
import kotlinx.coroutines.Dispatchers

/** The sign-up steps' view models and injected activities. */
object SignUpModule {
    fun viewModels(c: DaggerAppComponent): Map<Class<out ViewModel>, () -> ViewModel> = mapOf(
        BrowsableViewModel::class.java to {
            BrowsableViewModel(
                c.apiComponent.usersVerificationUseCase(), c.apiComponent.baseUserManager(), c.apiComponent.userDetailsUseCase()
            )
        },
        SignUpVerifyEmailViewModel::class.java to {
            SignUpVerifyEmailViewModel(
                VerificationRepositoryImpl(c.apiComponent.accountRemoteDataSource(), Dispatchers.IO), c.apiComponent.baseUserManager()
            )
        },
        SignUpBadActorViewModel::class.java to { SignUpBadActorViewModel() }
    )

    fun injectors(c: DaggerAppComponent): Map<Class<*>, (Any) -> Unit> = mapOf(
        BrowsableStartActivity::class.java to { activity ->
            (activity as BrowsableStartActivity).userManager = c.apiComponent.userManager()
            activity.viewModelFactory = c.viewModelFactory
        }
    )
}
