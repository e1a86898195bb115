/*
 * Shows a sign-up screen with a message and a close button. The message is built from a string
 * resource that embeds the contributor contact-us web address for the device's language tag. That
 * HTML is parsed into spans, trimmed, given bold styling and made clickable. Close sends a CLOSE
 * event through the navigation view model shared with the host activity.
 */
package com.miririx.contributor.fragments.sign_up.bad_actor

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.web.contributor.http.UrlBuilder
import app.core.BaseFragment
import app.core.FragmentSignUpBadActorBinding
import app.core.HtmlUtils
import app.core.LocaleHelper
import app.core.NavigationTarget
import app.core.ScreenType
import app.core.SignUpBadActorViewModel
import app.core.SignUpNavigationEvent
import app.core.SignUpNavigationViewModel
import app.core.navigate
import app.core.SpanUtils
import app.core.StringResources2 as StringResources

@Instrumented
class SignUpBadActorFragment : BaseFragment() {

    companion object {
        /**
         * Created lazily on first access and then shared by every instance of this fragment.
         */
        val config by lazy { NavigationTarget(ScreenType.SIGN_UP_BAD_ACTOR) }
    }

    /**
     * Scoped to the activity, so the CLOSE event goes to the navigation model shared across the
     * sign-up flow rather than one owned by this fragment.
     */
    val navigationViewModel by activityViewModels<SignUpNavigationViewModel>()
    private var _binding: FragmentSignUpBadActorBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView.
     */
    val binding get() = checkNotNull(_binding)

    fun createCloseListener(): View.OnClickListener = View.OnClickListener { onCloseClicked(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSignUpBadActorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the fragment
        // instance itself stays alive.
        _binding = null
    }

    override fun createViewModel(): SignUpBadActorViewModel {
        return ViewModelProvider(this, viewModelFactory)[SignUpBadActorViewModel::class.java]
    }

    fun getNavigationTarget(): NavigationTarget = config

    fun setupMessage() {
        val languageTag = LocaleHelper.getLanguageTag(context)
        val message = resources.getString(
            StringResources.sign_up_bad_actor_message,
            UrlBuilder.buildContributorWebsiteContactUsUrl(languageTag!!)
        )
        // The cast assumes fromHtml yields a Spannable, which SpanUtils.trim needs.
        val text = SpanUtils.trim(HtmlUtils.fromHtml(message) as Spannable)
        val textWithStyles = SpanUtils.applyBold(text, Typeface.DEFAULT_BOLD)

        with(binding) {
            tvMessage.text = textWithStyles
            // Without LinkMovementMethod the link spans would render but would not respond to
            // taps.
            tvMessage.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener(createCloseListener())

        setupMessage()
    }

    private fun onCloseClicked(v: View) {
        navigationViewModel.navigate(SignUpNavigationEvent.CLOSE)
    }
}
