/*
 * Shows the payment information screen: the view binding is inflated in onCreateView, and
 * onViewCreated then fills the info message, wires the account settings button and adjusts
 * alignment, so that order must hold. The info message and the button both use the contributor
 * website account settings URL built from the current language tag, so the text link and the
 * button open the same localized page. In right-to-left locales the title, subtitle and message
 * are centered. The navigation target is created once in the companion and shared by every
 * instance.
 */
package com.miririx.contributor.fragments.payment_info

import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.core.ActionBar
import app.core.BaseFragment
import app.core.BrowserLauncher
import app.core.HtmlUtils
import app.core.LocaleHelper
import app.core.NavigationTarget
import app.core.PaymentInformationViewModel
import app.core.RtlUtils
import app.core.ScreenType
import app.core.SpanUtils
import app.core.StringResources2 as StringResources
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.web.contributor.http.UrlBuilder
import com.miririx.contributor.databinding.FragmentPaymentInformationBinding

@Instrumented
open class PaymentInformationFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; any setup method that runs before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPaymentInformationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToParent leaves attaching the returned root to the fragment
        // manager.
        binding = FragmentPaymentInformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun createViewModel(): PaymentInformationViewModel {
        // Scoped to this fragment, so the view model outlives configuration changes but is not
        // shared with other fragments.
        return ViewModelProvider(this, viewModelFactory).get(PaymentInformationViewModel::class.java)
    }

    fun getLanguageCode2(): String {
        return LocaleHelper.getLanguageTag(context)
    }

    override val screenInfo: NavigationTarget?
        get() = Companion.pageInfo

    open fun createAccountSettingsClickListener(): View.OnClickListener {
        return View.OnClickListener {
            // A click that arrives after the fragment has detached finds no context and is
            // ignored.
            val context = context ?: return@OnClickListener
            val url: String = UrlBuilder.buildContributorWebsiteAccountSettingsUrl(getLanguageCode2())
            BrowserLauncher.open(context, url)
        }
    }

    open fun setupAccountSettingsClick() {
        binding.btnAccountSettings.setOnClickListener(createAccountSettingsClickListener())
    }

    open fun setupInfoMessage() {
        // Returns before touching the binding when the fragment is detached.
        val context = context ?: return
        val accountSettingsUrl: String = UrlBuilder.buildContributorWebsiteAccountSettingsUrl(
            getLanguageCode2()
        )
        val message: String? = context.getString(
            StringResources.payment_information_info_message_1,
            accountSettingsUrl
        )
        if (message == null) {
            return
        }
        // The HTML string, with the URL filled into its format argument, is parsed into spans;
        // LinkMovementMethod is needed so that taps on those link spans are handled instead of
        // dropped.
        binding.tvInfoMessage.text =
            SpanUtils.toClickable(HtmlUtils.fromHtml(message) as Spannable)
        binding.tvInfoMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    open fun applyRtlAlignment() {
        // Left-to-right layouts keep the alignment set in XML.
        if (!RtlUtils.isRtl(context)) {
            return
        }
        binding.tvTitle.textAlignment =
            View.TEXT_ALIGNMENT_CENTER
        binding.tvInfoMessage.textAlignment =
            View.TEXT_ALIGNMENT_CENTER
        binding.tvSubtitle.textAlignment =
            View.TEXT_ALIGNMENT_CENTER
    }

    override fun setBackCallback(actionBar: ActionBar) {
        // The base callback runs first, so the title and up arrow set here take effect after it.
        super.setBackCallback(actionBar)
        actionBar.setTitle(getString(StringResources.payment_information_title))
        actionBar.setDisplayHomeAsUpEnabled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInfoMessage()
        setupAccountSettingsClick()
        applyRtlAlignment()
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the first access builds the target once and
         * every later access returns that same object.
         */
        private val pageInfoLazy = lazy {
            createPageInfo()
        }

        private fun createPageInfo(): NavigationTarget {
            return NavigationTarget(ScreenType.PAYMENTS)
        }

        val pageInfo: NavigationTarget
            get() = pageInfoLazy.value
    }
}
