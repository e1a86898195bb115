/*
 * Shows the onboarding carousel with its section strings and video, and forwards sign-in and
 * sign-up taps as actions to an OnboardingViewModel. The carousel view model is scoped to this
 * fragment, while the onboarding view model is scoped to the host activity and outlives the
 * fragment.
 */
package com.miririx.contributor.fragments

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.core.CarouselFragment
import app.core.CarouselListener
import app.core.CarouselViewModel
import app.core.OnboardingAction
import app.core.OnboardingViewModel
import app.core.RawIds
import app.core.StringIds

open class OnboardingCarouselFragment: CarouselFragment() {
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()

    /**
     * Because this model is scoped to the fragment, carousel state lasts only as long as this
     * fragment's ViewModelStore.
     */
    override fun createCarouselViewModel(): CarouselViewModel =
        ViewModelProvider(this, carouselViewModelFactory())[CarouselViewModel::class.java]

    override fun sectionsResId(): Int = StringIds.onboarding_carousel_sections

    override fun videoResId(): Int = RawIds.onboarding_video

    /**
     * This runs on every resume, so the null check keeps a listener set earlier, from here or
     * elsewhere, from being replaced.
     */
    override fun onResume() {
        super.onResume()
        // Attach the sign-in / sign-up listener only if none is set yet
        if (currentCarouselListener() == null) {
            attachCarouselListener(createCarouselListener())
        }
    }

    fun createCarouselListener(): CarouselListener =
        object : CarouselListener {
            // Closing does nothing here.
            override fun onClose() {

            }

            // The tap becomes an OnboardingAction, and the view model decides what happens next.
            override fun onSignIn() {
                onboardingViewModel.handleAction(OnboardingAction.SIGN_IN)
            }

            override fun onSignUp() {
                onboardingViewModel.handleAction(OnboardingAction.SIGN_UP)
            }
        }

    companion object
}
