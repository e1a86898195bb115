/*
 * Backs an onboarding carousel: it turns a string-array resource into sections, picks how long the
 * carousel transition lasts, and exposes three Unit LiveData streams that a screen can watch
 * through observeWithObserver. Instances come from carouselViewModelFactory, which passes in the
 * Application so resources can be read without an activity.
 */
package app.core

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.miririx.ui.models.OnboardingCarouselSection

class CarouselViewModel(private val application: Application) : BaseUserViewModel() {
    private val carouselVisibility = MutableLiveData<Unit>()
    private val videoVisibility = MutableLiveData<Unit>()
    private val textVisibility = MutableLiveData<Unit>()

    fun carouselVisibility(): LiveData<Unit> = carouselVisibility

    fun videoVisibility(): LiveData<Unit> = videoVisibility

    fun textVisibility(): LiveData<Unit> = textVisibility

    /**
     * Strings are taken in pairs, the first and second of each pair building one section, and an
     * odd string at the end is dropped, so five strings give two sections.
     */
    fun getSections(resId: Int): List<OnboardingCarouselSection> =
        application.resources.getStringArray(resId).toList().chunked(2)
            .filter { it.size == 2 }
            .map { OnboardingCarouselSection(it[0], it[1]) }

    fun transitionDuration(atStart: Boolean): Long = if (atStart) INTRO_TRANSITION_MS else RESUME_TRANSITION_MS

    fun applyVisibility(atStart: Boolean) {}

    companion object {
        const val INTRO_TRANSITION_MS = 1000L
        const val RESUME_TRANSITION_MS = 0L
    }
}

fun carouselViewModelFactory(application: Application): ViewModelProvider.Factory =
    viewModelFactory { initializer { CarouselViewModel(application) } }

fun <T : Any> LiveData<T>.observeWithObserver(owner: LifecycleOwner, block: (T) -> Unit) =
    observe(owner) { block(it) }
